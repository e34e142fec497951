/*
 * Holds a toast message so the fragment's base showToast can be posted to, and run on, the
 * fragment's handler.
 */
package com.brivivan.android.pc.ui.market.wechat;

class WeChatCollectFragmentToastRunnable
  implements Runnable
{
  final WeChatCollectFragment_ fragment;
  final String message;

  WeChatCollectFragmentToastRunnable(WeChatCollectFragment_ fragment, String message)
  {
    this.fragment = fragment;
    this.message = message;
  }

  public void run()
  {
    this.fragment.superShowToast(this.message);
  }
}
