/*
 * Runnable that sendQqImage posts to the main-thread handler; running it hands the captured text
 * to the superclass sendQqImage implementation.
 */
package com.brivivan.android.pc.ui.market.wechat;

class WeChatDetailActivity_$2 implements Runnable {
   final WeChatDetailActivity_ activity;
   final String text;

   WeChatDetailActivity_$2(WeChatDetailActivity_ activity, String text) {
      this.activity = activity;
      this.text = text;
   }

   @Override
   public void run() {
      WeChatDetailActivity_.invokeSendQqImage(this.activity, this.text);
   }
}
