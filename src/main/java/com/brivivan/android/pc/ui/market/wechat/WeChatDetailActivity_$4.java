/*
 * Runnable that updateFavoriteIcon posts to the main-thread handler; running it passes the
 * captured loading flag to the superclass updateFavoriteIcon.
 */
package com.brivivan.android.pc.ui.market.wechat;

class WeChatDetailActivity_$4 implements Runnable {
   final WeChatDetailActivity_ activity;
   final boolean loading;

   WeChatDetailActivity_$4(WeChatDetailActivity_ activity, boolean loading) {
      this.activity = activity;
      this.loading = loading;
   }

   @Override
   public void run() {
      WeChatDetailActivity_.invokeUpdateFavoriteIcon(this.activity, this.loading);
   }
}
