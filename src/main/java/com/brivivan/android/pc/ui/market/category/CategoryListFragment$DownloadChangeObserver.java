/*
 * ContentObserver for the downloads provider that, on each change, reloads download info in the
 * visible rows whose positions the fragment has recorded in pendingPositions.
 */
package com.brivivan.android.pc.ui.market.category;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

class CategoryListFragment$DownloadChangeObserver extends ContentObserver
{

    final CategoryListFragment fragment;

    public CategoryListFragment$DownloadChangeObserver(CategoryListFragment fragment, Handler handler)
    {
        // onChange is delivered through this handler, so on the thread of the looper it was
        // created on.
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange)
    {
        for (Integer integer : fragment.pendingPositions)
        {
            int position = integer;
            // Turns an adapter position into a child index; for example, position 12 with first
            // visible 10 gives child 2. An index past the last visible row makes getChildAt return
            // null, which the instanceof check skips.
            int index = position - fragment.listView.getFirstVisiblePosition();
            if (index >= 0)
            {
                View view = fragment.listView.getChildAt(index);
                if (view instanceof CategoryListViewItem)
                {
                    ((CategoryListViewItem) view).loadDownloadInfo();
                }
            }
        }
    }
}
