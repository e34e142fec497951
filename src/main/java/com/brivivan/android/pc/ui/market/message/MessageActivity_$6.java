/*
 * Runnable that MessageActivity_.onMessagesLoaded posts; it captures the loaded data and page
 * number when posted and hands both to the superclass on the main thread.
 */
package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.storage.beans.MsgListData;

class MessageActivity_$6
  implements Runnable
{
  final MessageActivity_ activity;
  final MsgListData data;
  final int page;

  MessageActivity_$6(MessageActivity_ activity, MsgListData data, int page)
  {
    this.activity = activity;
    this.data = data;
    this.page = page;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperOnMessagesLoaded(this.activity, this.data, this.page);
  }
}
