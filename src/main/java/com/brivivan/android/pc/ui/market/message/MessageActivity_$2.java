/*
 * Runnable that MessageActivity_.showToast posts to its main-looper handler; it carries the text
 * for the superclass toast.
 */
package com.brivivan.android.pc.ui.market.message;

class MessageActivity_$2
  implements Runnable
{
  final MessageActivity_ activity;
  final String text;

  MessageActivity_$2(MessageActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperShowToast(this.activity, this.text);
  }
}
