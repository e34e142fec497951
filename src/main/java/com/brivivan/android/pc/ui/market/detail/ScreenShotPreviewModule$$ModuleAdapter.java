/*
 * Describes the preview module to Dagger at runtime. It injects members of the preview activity
 * subclass, with no included modules and no static injections. getBindings contributes the single
 * Activity binding, built from the module instance.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ScreenShotPreviewModule$$ModuleAdapter extends ModuleAdapter<ScreenShotPreviewModule>
{
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewActivity_" };
  private static final Class<?>[] INCLUDES = new Class[0];
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

  public ScreenShotPreviewModule$$ModuleAdapter()
  {
    // The flags are overrides false, complete false and library true, the same as the module's
    // annotation.
    super(ScreenShotPreviewModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ScreenShotPreviewModule module)
  {
    map.contributeProvidesBinding("android.app.Activity", new ScreenShotPreviewModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
  }
}
