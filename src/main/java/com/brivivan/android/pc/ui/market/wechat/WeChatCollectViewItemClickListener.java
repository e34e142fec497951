/*
 * Handles clicks on a row. While the activity has an action mode, a click toggles the row's
 * selection by overlay visibility and then notifies the activity; otherwise it opens the emotion's
 * detail screen.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.annotation.SuppressLint;
import android.view.View;

import com.brivivan.android.pc.storage.beans.Emotion;

class WeChatCollectViewItemClickListener
  implements View.OnClickListener
{
  final WeChatCollectViewItem item;
  final Emotion emotion;

  WeChatCollectViewItemClickListener(WeChatCollectViewItem item, Emotion emotion)
  {
    this.item = item;
    this.emotion = emotion;
  }

  @SuppressLint({"AppCompatMethod"})
  public void onClick(View view)
  {
    if (this.item.activity.actionMode != null)
    {
      if (this.item.selectedLayout.getVisibility() == View.GONE)
        this.item.select();
      else if (this.item.selectedLayout.getVisibility() == View.VISIBLE)
      {
        this.item.selectedLayout.setVisibility(View.GONE);
        // Integer.valueOf selects remove(Object), so a list drops the id by value rather than
        // treating it as an index.
        this.item.activity.selectedIds.remove(Integer.valueOf(this.emotion.Id));
      }
      this.item.activity.onSelectionChanged();
      return;
    }
    this.item.openDetail();
  }
}
