/*
 * Runnable that MessageActivity_.showLoadFailed posts, so the superclass failure display runs on
 * the main thread.
 */
package com.brivivan.android.pc.ui.market.message;

class MessageActivity_$3
  implements Runnable
{
  final MessageActivity_ activity;

  MessageActivity_$3(MessageActivity_ paramMessageActivity_)
  {
    this.activity = paramMessageActivity_;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperShowLoadFailed(this.activity);
  }
}
