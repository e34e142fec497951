/*
 * Tells the graph what AppsActivityModule offers. getBindings registers three provider bindings
 * under string keys, and each adapter holds the same module instance. The constructor declares
 * which classes the module may inject. The android.app.Activity key registered here is the one
 * AppsListAdapter's inject adapter requests.
 */
package com.brivivan.android.pc.ui.market.apps;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppsActivityModule$$ModuleAdapter extends ModuleAdapter<AppsActivityModule>
{
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.apps.AppsActivity_", "members/com.brivivan.android.pc.ui.market.apps.AppListFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public AppsActivityModule$$ModuleAdapter()
  {
    // The arguments mean: no overriding, no includes, and an incomplete module, so other modules
    // may supply missing dependencies; the module is also marked as a library.
    super(AppsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public final void getBindings(BindingsGroup map, AppsActivityModule module)
  {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.apps.AppsActivity", new AppsActivityModule$$ModuleAdapter$ProvideAppsActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new AppsActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.apps.AppListFragment", new AppsActivityModule$$ModuleAdapter$ProvideAppListFragmentProvidesAdapter(module));
  }
}
