/*
 * Background task that holds the activity and a TbUserInfo. Its execute runs the superclass
 * profile upload directly on the executor thread, so the upload is not queued again.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.storage.beans.TbUserInfo;

import org.androidannotations.api.BackgroundExecutor;

class PerfectInfoActivity_$10 extends BackgroundExecutor.Task
{
  final PerfectInfoActivity_ activity;
  final TbUserInfo info;

  PerfectInfoActivity_$10(PerfectInfoActivity_ activity, String id, String serial, TbUserInfo info)
  {
    super(id, 0L, serial);
    this.activity = activity;
    this.info = info;
  }

  @Override
  public final void execute()
  {
    try
    {
      PerfectInfoActivity_.callSuperUploadProfile(this.activity, this.info);
      return;
    }
    catch (Throwable e)
    {
      // Any failure is handed to the default handler, so it is reported like an uncaught crash.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
