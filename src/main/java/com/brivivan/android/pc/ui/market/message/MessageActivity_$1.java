/*
 * Click listener for the retry view, set up by MessageActivity_.onViewChanged; it does anything
 * only while the activity's canRetry flag is set.
 */
package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.R;

import android.view.View;

import com.brivivan.android.pc.base.NetWorkHelper;

class MessageActivity_$1 implements View.OnClickListener
{
  final MessageActivity_ activity;

  MessageActivity_$1(MessageActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    MessageActivity activity = this.activity;
    // Retry from the first page when online, otherwise report the missing network
    if (activity.canRetry)
    {
      if (NetWorkHelper.isNetworkAvailable(activity))
      {
        // Hide the empty layout and show loading, then clear stored messages so the reload from
        // page 0 starts with no old rows.
        activity.emptyLayout.setVisibility(View.GONE);
        activity.showLoadingDialog();
        activity.messageStorage.clear();
        activity.loadMessages(0);
      }
      else
      {
        // Offline, the tip is made INVISIBLE, so it keeps its space in the layout, and a toast is
        // posted.
        activity.networkTip.setVisibility(View.INVISIBLE);
        activity.showToast(activity.getString(R.string.message_no_network));
      }
    }
  }
}
