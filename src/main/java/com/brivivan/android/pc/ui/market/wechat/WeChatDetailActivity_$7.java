/*
 * Background task that sendShareStat queues on BackgroundExecutor with no delay; execute runs the
 * superclass sendShareStat, and any Throwable raised there is handed to the default
 * uncaught-exception handler instead of escaping the task.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

class WeChatDetailActivity_$7 extends BackgroundExecutor.Task {
   final WeChatDetailActivity_ activity;

   WeChatDetailActivity_$7(WeChatDetailActivity_ activity, String id, String serial) {
      super(id, 0L, serial);
      this.activity = activity;
   }

   @Override
   public final void execute() {
      try {
         WeChatDetailActivity_.invokeSendShareStat(this.activity);
      } catch (Throwable e) {
         Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
         Thread t = Thread.currentThread();
         handler.uncaughtException(t, e);
      }

   }
}
