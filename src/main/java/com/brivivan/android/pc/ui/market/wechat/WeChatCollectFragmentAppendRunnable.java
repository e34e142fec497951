/*
 * Carries one page of emotions, its page number and flag to the fragment's base appendEmotions, so
 * the append runs on whichever thread this runnable is posted to.
 */
package com.brivivan.android.pc.ui.market.wechat;

import java.util.ArrayList;

class WeChatCollectFragmentAppendRunnable
  implements Runnable
{
  final WeChatCollectFragment_ fragment;
  final ArrayList emotions;
  final int page;
  final boolean flag;

  WeChatCollectFragmentAppendRunnable(WeChatCollectFragment_ fragment, ArrayList emotions, int page, boolean flag)
  {
    this.fragment = fragment;
    this.emotions = emotions;
    this.page = page;
    this.flag = flag;
  }

  public void run()
  {
    this.fragment.superAppendEmotions(this.emotions, this.page, this.flag);
  }
}
