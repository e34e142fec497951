/*
 * Runnable that MessageActivity_.refreshAdapter posts, so the superclass adapter refresh runs on
 * the main thread.
 */
package com.brivivan.android.pc.ui.market.message;

class MessageActivity_$8
  implements Runnable
{
  final MessageActivity_ activity;

  MessageActivity_$8(MessageActivity_ paramMessageActivity_)
  {
    this.activity = paramMessageActivity_;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperRefreshAdapter(this.activity);
  }
}
