/*
 * Handles the search button: it opens SearchActivity_ with a custom transition, then finishes the
 * host activity so that search takes its place.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.ui.market.search.SearchActivity_;

class TitleView$1 implements View.OnClickListener
{
    final TitleView titleView;

    TitleView$1(TitleView titleview)
    {
        titleView = titleview;
    }

    @Override
    public void onClick(View view)
    {
        titleView.activity.startActivity(new Intent(titleView.activity, SearchActivity_.class));
        titleView.activity.overridePendingTransition(2130968578, 2130968579);
        // Finishing after starting means back from search does not return to this screen.
        titleView.activity.finish();
    }
}
