/*
 * Watches the downloads content and, on any change, reloads download info for rows in
 * pendingIndices that are currently on screen. It needs the fragment's layoutManager, so it does
 * nothing before views are set up.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Iterator;

class AppListFragment$3 extends ContentObserver
{

    final AppListFragment fragment;

    @Override
    public void onChange(boolean flag)
    {
        if (fragment.layoutManager != null)
        {
            int i = fragment.layoutManager.findFirstVisibleItemPosition();
            // Positions are compared against first through last minus one, and refreshItem gets
            // the offset from the first visible row. Example: first 3, last 8 gives a range of 3
            // to 7; pending 5 calls refreshItem(2).
            int j = fragment.layoutManager.findLastVisibleItemPosition() - 1;
            AppListFragment.logger.debug((new StringBuilder(" first ")).append(i).append(" last ").append(j).toString());
            Iterator<Integer> iterator = fragment.pendingIndices.iterator();
            while (iterator.hasNext())
            {
                Integer integer = iterator.next();
                if (i <= integer.intValue() && integer.intValue() <= j)
                    fragment.refreshItem(integer.intValue() - i);
            }
        }
    }

    AppListFragment$3(AppListFragment applistfragment, Handler handler)
    {
        super(handler);
        fragment = applistfragment;
    }
}
