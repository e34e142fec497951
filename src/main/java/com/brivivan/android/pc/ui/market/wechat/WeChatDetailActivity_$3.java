/*
 * Runnable that showLoginDialog posts to the main-thread handler; running it calls the superclass
 * showLoginDialog.
 */
package com.brivivan.android.pc.ui.market.wechat;

class WeChatDetailActivity_$3 implements Runnable {
   final WeChatDetailActivity_ activity;

   WeChatDetailActivity_$3(WeChatDetailActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      WeChatDetailActivity_.invokeShowLoginDialog(this.activity);
   }
}
