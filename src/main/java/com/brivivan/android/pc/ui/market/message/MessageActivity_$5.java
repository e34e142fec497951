/*
 * Runnable that MessageActivity_.showEmptyState posts, carrying the state value to the superclass
 * version on the main thread.
 */
package com.brivivan.android.pc.ui.market.message;

class MessageActivity_$5
  implements Runnable
{
  final MessageActivity_ activity;
  final int state;

  MessageActivity_$5(MessageActivity_ activity, int state)
  {
    this.activity = activity;
    this.state = state;
  }

  @Override
  public void run()
  {
    MessageActivity_.callSuperShowEmptyState(this.activity, this.state);
  }
}
