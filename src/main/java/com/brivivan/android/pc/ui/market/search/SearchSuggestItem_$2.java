/*
 * Forwards clicks on the action button to SearchSuggestItem_.onClick, the same dispatch the row
 * container uses.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;

class SearchSuggestItem_$2
  implements View.OnClickListener
{
  final SearchSuggestItem_ item;

  SearchSuggestItem_$2(SearchSuggestItem_ item)
  {
    this.item = item;
  }

  public void onClick(View view)
  {
    this.item.onClick(view);
  }
}
