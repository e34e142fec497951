/*
 * Registers AppUnInstallActivityModule's single provides binding under the activity's class-name
 * key.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppUnInstallActivityModule$$ModuleAdapter extends ModuleAdapter<AppUnInstallActivityModule>
{
  /**
   * Only the members of AppUnInstallActivity_ are declared injectable through this module.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity_" };

  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

  private static final Class<?>[] INCLUDES = new Class[0];

  public AppUnInstallActivityModule$$ModuleAdapter()
  {
    // The arguments match the @Module: the injects list, no static injections, no override, no
    // includes, not complete, library.
    super(AppUnInstallActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public void getBindings(BindingsGroup map, AppUnInstallActivityModule module)
  {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity", new AppUnInstallActivityModule$$ModuleAdapter$ProvideAppUnInstallActivityProvidesAdapter(module));
  }
}
