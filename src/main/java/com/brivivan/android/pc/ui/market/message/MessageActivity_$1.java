package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.R;

import android.view.View;

import com.brivivan.android.pc.base.NetWorkHelper;

/**
 * Click handler for the retry view in the empty layout.
 */
class MessageActivity_$1 implements View.OnClickListener
{
  final MessageActivity_ activity;

  MessageActivity_$1(MessageActivity_ paramMessageActivity_)
  {
    this.activity = paramMessageActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    MessageActivity localMessageActivity = this.activity;
    // Retry from the first page when online, otherwise report the missing network
    if (localMessageActivity.canRetry)
    {
      if (NetWorkHelper.isNetworkAvailable(localMessageActivity))
      {
        localMessageActivity.emptyLayout.setVisibility(View.GONE);
        localMessageActivity.showLoadingDialog();
        // Storage is cleared before the reload, so page 0 is not appended to old messages.
        localMessageActivity.messageStorage.clear();
        localMessageActivity.loadMessages(0);
      }
      else
      {
        localMessageActivity.networkTip.setVisibility(View.INVISIBLE);
        localMessageActivity.showToast(localMessageActivity.getString(R.string.message_no_network));
      }
    }
  }
}
