/*
 * Click listener for the clear button: it empties the search box by setting the autocomplete
 * view's text to an empty string.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;

class SearchView_$1
    implements View.OnClickListener
{

    final SearchView_ searchView;

    SearchView_$1(SearchView_ searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view)
    {
        searchView.autoCompleteView.setText("");
    }
}
