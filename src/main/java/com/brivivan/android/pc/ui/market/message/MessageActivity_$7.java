/*
 * Runnable that MessageActivity_.showLoadingDialog posts, so the superclass dialog is shown on the
 * main thread.
 */
package com.brivivan.android.pc.ui.market.message;

class MessageActivity_$7
  implements Runnable
{
  final MessageActivity_ activity;

  MessageActivity_$7(MessageActivity_ paramMessageActivity_)
  {
    this.activity = paramMessageActivity_;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperShowLoadingDialog(this.activity);
  }
}
