/*
 * Dagger module that gives the Activity passed to its constructor to anything in the graph asking
 * for android.app.Activity. complete=false lets its graph rely on bindings from other modules.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete=false, injects={ScreenShotPreviewActivity_.class}, library=true)
public class ScreenShotPreviewModule
{
  private Activity activity;

  public ScreenShotPreviewModule(Activity activity)
  {
    this.activity = activity;
  }

  @Provides
  @Singleton
  Activity provideActivity()
  {
    return this.activity;
  }
}
