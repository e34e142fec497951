/*
 * Click listener attached to the search icon; its onClick body is empty, so a click there changes
 * nothing.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;

class SearchView_$2
    implements View.OnClickListener
{

    final SearchView_ searchView;

    SearchView_$2(SearchView_ searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view)
    {
    }
}
