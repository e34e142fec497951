/*
 * Click listener for a row's content area, installed by MessageItem_.onViewChanged. It marks the
 * row's message read, asks the activity to refresh the list, then starts ThreadDetailActivity_ for
 * the message's thread id.
 */
package com.brivivan.android.pc.ui.market.message;

import android.view.View;

import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;

class MessageItem_$1 implements View.OnClickListener
{
  final MessageItem_ item;

  MessageItem_$1(MessageItem_ item)
  {
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    MessageItem messageItem = this.item;
    // msg must have been set by getView before a click reaches here.
    messageItem.msg.IsRead = true;
    messageItem.activity.refreshAdapter();
    try
    {
      ThreadDetailActivity_.intentBuilder(messageItem.activity).threadId(messageItem.msg.ThreadId).start();
    }
    catch (Exception e)
    {
      // A failed start is only printed; the read mark and refresh have already happened.
      e.printStackTrace();
    }
  }
}
