/*
 * Describes MainActivityModule to the Dagger 1 runtime: which types it can members-inject and
 * which provider bindings it adds. The constructor passes static tables to ModuleAdapter.
 * getBindings is called with a live module instance and registers one adapter per provider method.
 * Each adapter holds that instance, so later get calls reach the module's own methods.
 */
package com.brivivan.android.pc.ui.market;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
  /**
   * Members-injection keys, written as "members/" plus a class name, for the ten subclass types
   * that the module's annotation lists; these entries must mirror that list.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.MainActivity_", "members/com.brivivan.android.pc.ui.market.category.AppCategoryListFragment_", "members/com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment_", "members/com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment_", "members/com.brivivan.android.pc.ui.market.banner.BannerItemView_", "members/com.brivivan.android.pc.ui.market.special.SpecialListFragment_", "members/com.brivivan.android.pc.ui.market.appmust.AppMustFragment_", "members/com.brivivan.android.pc.ui.market.ranklist.RankListFragment_", "members/com.brivivan.android.pc.ui.market.pricing.PricingFragment_", "members/com.brivivan.android.pc.ui.market.MenuFragment_", };
  /**
   * Empty, because the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  public MainActivityModule$$ModuleAdapter() {
    // The flags, in order: the module overrides no other bindings and includes no modules. It is
    // incomplete, so its dependencies may come from elsewhere in the graph. It is a library, so
    // unused bindings are not errors.
    super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, /*includes*/ new Class<?>[0],
        /*complete*/ false, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, MainActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.MainActivity", new MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment", new MainActivityModule$$ModuleAdapter$ProvideAppFeedFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", new MainActivityModule$$ModuleAdapter$ProvideGameFeedFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.pricing.PricingFragment", new MainActivityModule$$ModuleAdapter$ProvidePricingFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.category.AppCategoryListFragment", new MainActivityModule$$ModuleAdapter$ProvideAppCategoryListFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appmust.AppMustFragment", new MainActivityModule$$ModuleAdapter$ProvideAppMustFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.ranklist.RankListFragment", new MainActivityModule$$ModuleAdapter$ProvideRankListFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.MenuFragment", new MainActivityModule$$ModuleAdapter$ProvideMenuFragmentProvidesAdapter(module));
  }
}
