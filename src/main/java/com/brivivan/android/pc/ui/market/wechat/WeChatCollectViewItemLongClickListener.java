/*
 * Starts selection on a long press: when no action mode is active, it selects the row and notifies
 * the activity. Returning true consumes the event in every case, so no click follows the long
 * press.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.annotation.SuppressLint;
import android.view.View;

class WeChatCollectViewItemLongClickListener
  implements View.OnLongClickListener
{
  final WeChatCollectViewItem item;

  WeChatCollectViewItemLongClickListener(WeChatCollectViewItem item)
  {
    this.item = item;
  }

  @SuppressLint({"AppCompatMethod"})
  public boolean onLongClick(View view)
  {
    if (this.item.activity.actionMode == null)
    {
      this.item.select();
      this.item.activity.onSelectionChanged();
    }
    return true;
  }
}
