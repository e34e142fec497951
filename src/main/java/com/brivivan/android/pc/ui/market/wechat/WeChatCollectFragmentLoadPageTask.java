package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background job that runs the base loadPage; failures go to the default uncaught handler instead
 * of being dropped.
 */
class WeChatCollectFragmentLoadPageTask extends BackgroundExecutor.Task
{
  final WeChatCollectFragment_ fragment;
  final int page;
  final boolean flag;

  WeChatCollectFragmentLoadPageTask(WeChatCollectFragment_ paramWeChatCollectFragment_, String paramString1, String paramString2, int paramInt, boolean paramBoolean)
  {
    // Zero delay with the empty id and serial passed in from loadPage.
    super(paramString1, 0L, paramString2);
    this.fragment = paramWeChatCollectFragment_;
    this.page = paramInt;
    this.flag = paramBoolean;
  }

  public final void execute()
  {
    try
    {
      this.fragment.superLoadPage(this.page, this.flag);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Passes the failure to the process-wide handler, which normally ends the app.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
