/*
 * Background task queued by MessageActivity_.loadMessages; it runs the superclass page loader for
 * the captured page off the main thread.
 */
package com.brivivan.android.pc.ui.market.message;

import org.androidannotations.api.BackgroundExecutor;

class MessageActivity_$9 extends BackgroundExecutor.Task
{
  final MessageActivity_ activity;
  final int page;

  MessageActivity_$9(MessageActivity_ activity, String id, String serial, int page)
  {
    // The id and serial are passed through as given, with a delay of zero.
    super(id, 0, serial);
    this.activity = activity;
    this.page = page;
  }

  @Override
  public final void execute()
  {
    try
    {
      MessageActivity_.callSuperLoadMessages(this.activity, this.page);
      return;
    }
    catch (Throwable e)
    {
      // Any throwable from the load goes to the process's default uncaught-exception handler, not
      // silently dropped by the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
