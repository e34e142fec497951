/*
 * Background task that toggleFavorite queues on BackgroundExecutor with no delay; execute runs the
 * superclass toggleFavorite, and any Throwable raised there is handed to the default
 * uncaught-exception handler instead of escaping the task.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

class WeChatDetailActivity_$5 extends BackgroundExecutor.Task {
   final WeChatDetailActivity_ activity;

   WeChatDetailActivity_$5(WeChatDetailActivity_ activity, String id, String serial) {
      super(id, 0L, serial);
      this.activity = activity;
   }

   @Override
   public final void execute() {
      try {
         WeChatDetailActivity_.invokeToggleFavorite(this.activity);
      } catch (Throwable e) {
         Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
         Thread t = Thread.currentThread();
         handler.uncaughtException(t, e);
      }

   }
}
