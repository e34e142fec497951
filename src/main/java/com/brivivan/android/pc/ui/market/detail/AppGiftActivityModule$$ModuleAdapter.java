/*
 * Describes AppGiftActivityModule to Dagger at runtime. It lists the two members-injection keys
 * the module serves and declares no static injections or included modules. getBindings registers
 * the single AppGiftListActivity provider, built around the module instance passed in.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppGiftActivityModule$$ModuleAdapter extends ModuleAdapter<AppGiftActivityModule>
{
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.detail.AppGiftListActivity_", "members/com.brivivan.android.pc.ui.market.detail.AppGiftFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public AppGiftActivityModule$$ModuleAdapter()
  {
    // The flags match the module's annotation: it does not override other bindings, it is
    // incomplete, and it is a library module.
    super(AppGiftActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public final void getBindings(BindingsGroup bindings, AppGiftActivityModule module)
  {
    bindings.contributeProvidesBinding("com.brivivan.android.pc.ui.market.detail.AppGiftListActivity", new AppGiftActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
  }
}
