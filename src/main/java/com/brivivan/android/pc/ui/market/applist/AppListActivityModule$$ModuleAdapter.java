/*
 * Describes AppListActivityModule to Dagger 1 at runtime: the members-injection keys it may serve,
 * no static injections or includes, and one provides binding for the activity. getBindings adds
 * that binding when ObjectGraph.plus receives the module, and its key string must match the one
 * the injected classes request.
 */
package com.brivivan.android.pc.ui.market.applist;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers AppListActivityModule's provider with the graph (Dagger 1 loads this adapter by its name).
 */
public final class AppListActivityModule$$ModuleAdapter extends ModuleAdapter<AppListActivityModule> {
  /** Members-injection keys; must match the injects list on AppListActivityModule. */
  private static final String[] INJECTS = {
      "members/com.brivivan.android.pc.ui.market.applist.AppListActivity_",
      "members/com.brivivan.android.pc.ui.market.applist.AppListFragment_",
      "members/com.brivivan.android.pc.ui.market.applist.AppListViewItem_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public AppListActivityModule$$ModuleAdapter() {
    // Not complete: the rest comes from the application graph; library: unused bindings are fine.
    super(AppListActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, AppListActivityModule module) {
    // The key is the activity's fully qualified class name with no qualifier, the same key that
    // AppListActivity fields in the listed classes resolve to.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.applist.AppListActivity", new AppListActivityModule$$ModuleAdapter$ProvideAppListActivityProvidesAdapter(module));
  }
}
