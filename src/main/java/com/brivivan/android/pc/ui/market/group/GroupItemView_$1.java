/*
 * Click listener that GroupItemView_ sets on view_group_item_hot; each click forwards to that
 * view's onItemClick.
 */
package com.brivivan.android.pc.ui.market.group;

import android.view.View;

class GroupItemView_$1
  implements View.OnClickListener
{
  final GroupItemView_ itemView;

  GroupItemView_$1(GroupItemView_ groupItemView)
  {
    this.itemView = groupItemView;
  }

  @Override
  public void onClick(View view)
  {
    this.itemView.onItemClick();
  }
}
