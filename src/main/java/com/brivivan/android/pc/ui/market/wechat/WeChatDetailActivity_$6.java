/*
 * Background task that downloadImage queues on BackgroundExecutor with no delay, carrying the url;
 * execute passes it to the superclass downloadImage, and any Throwable raised there is handed to
 * the default uncaught-exception handler instead of escaping the task.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

class WeChatDetailActivity_$6 extends BackgroundExecutor.Task {
   final WeChatDetailActivity_ activity;
   final String url;

   WeChatDetailActivity_$6(WeChatDetailActivity_ activity, String id, String serial, String url) {
      super(id, 0L, serial);
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void execute() {
      try {
         WeChatDetailActivity_.invokeDownloadImage(this.activity, this.url);
      } catch (Throwable e) {
         Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
         Thread t = Thread.currentThread();
         handler.uncaughtException(t, e);
      }

   }
}
