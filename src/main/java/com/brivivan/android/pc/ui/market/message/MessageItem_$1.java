package com.brivivan.android.pc.ui.market.message;

import android.view.View;

import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;

/**
 * Click handler for a row's content view.
 */
class MessageItem_$1 implements View.OnClickListener
{
  final MessageItem_ item;

  MessageItem_$1(MessageItem_ paramMessageItem_)
  {
    this.item = paramMessageItem_;
  }

  @Override
  public void onClick(View paramView)
  {
    MessageItem localMessageItem = this.item;
    // Assumes msg is set; a click before getView binds a message throws a NullPointerException.
    localMessageItem.msg.IsRead = true;
    localMessageItem.activity.refreshAdapter();
    try
    {
      ThreadDetailActivity_.intentBuilder(localMessageItem.activity).threadId(localMessageItem.msg.ThreadId).start();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
