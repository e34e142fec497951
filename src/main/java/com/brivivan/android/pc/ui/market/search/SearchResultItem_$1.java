/*
 * Click listener for a result's action button: at click time it reads the item's app, status view,
 * button, activity, position and referer and passes them to viewAction.handleButtonClick.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;

class SearchResultItem_$1
    implements View.OnClickListener
{

    final SearchResultItem_ item;

    SearchResultItem_$1(SearchResultItem_ item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        SearchResultItem resultItem = item;
        resultItem.viewAction.handleButtonClick(resultItem.app, resultItem.statusView, resultItem.actionButton, resultItem.activity, resultItem.position, resultItem.trackingReferer);
    }
}
