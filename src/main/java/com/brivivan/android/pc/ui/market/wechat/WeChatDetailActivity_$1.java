/*
 * Runnable that showToast posts to the main-thread handler; running it passes the captured message
 * to the superclass showToast implementation.
 */
package com.brivivan.android.pc.ui.market.wechat;

class WeChatDetailActivity_$1 implements Runnable {
   final WeChatDetailActivity_ activity;
   final String message;

   WeChatDetailActivity_$1(WeChatDetailActivity_ activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public void run() {
      WeChatDetailActivity_.invokeShowToast(this.activity, this.message);
   }
}
