/*
 * Runs the fragment's base page load as a BackgroundExecutor task. Any Throwable it throws is
 * passed to the default uncaught-exception handler on the worker thread.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

class WeChatCollectFragmentLoadPageTask extends BackgroundExecutor.Task
{
  final WeChatCollectFragment_ fragment;
  final int page;
  final boolean flag;

  WeChatCollectFragmentLoadPageTask(WeChatCollectFragment_ fragment, String id, String serial, int page, boolean flag)
  {
    // A delay of 0L lets the executor start the task as soon as it is taken.
    super(id, 0L, serial);
    this.fragment = fragment;
    this.page = page;
    this.flag = flag;
  }

  public final void execute()
  {
    try
    {
      this.fragment.superLoadPage(this.page, this.flag);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
