/*
 * Dagger binding that supplies an Activity for the key android.app.Activity by calling
 * provideActivity on the module it wraps.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ScreenShotPreviewModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
  implements Provider<Activity>
{
  private final ScreenShotPreviewModule module;

  @Override
  public Activity get()
  {
    return this.module.provideActivity();
  }

  public ScreenShotPreviewModule$$ModuleAdapter$ProvideActivityProvidesAdapter(ScreenShotPreviewModule module)
  {
    // Marked as a singleton, so Dagger keeps one instance. Marked as a library binding, so it is
    // not reported as unused.
    super("android.app.Activity", true, "com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewModule", "provideActivity");
    this.module = module;
    setLibrary(true);
  }
}
