/*
 * Click listener for a search result row: it opens the app detail screen with the item's package
 * name, title and tracking path, then replaces the activity transition with two animation
 * resources.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;

import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

class SearchResultItem_$2
    implements View.OnClickListener
{

    final SearchResultItem_ item;

    SearchResultItem_$2(SearchResultItem_ item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        SearchResultItem resultItem = item;
        AppDetailActivity_.intent(resultItem.activity).packageName(resultItem.app.packageName).appName(resultItem.app.title).from(resultItem.trackingPath).start();
        resultItem.activity.overridePendingTransition(0x7f040002, 0x7f040001);
    }
}
