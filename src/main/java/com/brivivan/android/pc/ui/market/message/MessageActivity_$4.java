/*
 * Runnable that MessageActivity_.showContent posts, so the superclass content display runs on the
 * main thread.
 */
package com.brivivan.android.pc.ui.market.message;

class MessageActivity_$4
  implements Runnable
{
  final MessageActivity_ activity;

  MessageActivity_$4(MessageActivity_ paramMessageActivity_)
  {
    this.activity = paramMessageActivity_;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperShowContent(this.activity);
  }
}
