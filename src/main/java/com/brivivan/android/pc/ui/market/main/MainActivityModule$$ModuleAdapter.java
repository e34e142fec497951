/*
 * Describes MainActivityModule to Dagger. It lists the ten classes the module can inject into,
 * passes the module's flags, and registers five provider bindings. Each binding wraps the given
 * module instance in one of the ProvidesAdapter classes under the same string key that the adapter
 * passes to its own super constructor. The object graph looks types up by these keys, so the key
 * in getBindings and the key inside the adapter must stay identical.
 */
package com.brivivan.android.pc.ui.market.main;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule>
{
  /**
   * Both class arrays are empty, so this module pulls in no other module and sets up no static
   * injections.
   */
  private static final Class<?>[] INCLUDES = new Class[0];
  private static final String[] INJECTS;
  private static final Class<?>[] OVERRIDES = new Class[0];

  static
  {
    // Each "members/" key names one class whose fields may be injected. There are ten entries, in
    // the same order as the injects list of the @Module annotation, and a class missing here
    // cannot be injected through this module.
    String[] arrayOfString = new String[10];
    arrayOfString[0] = "members/com.brivivan.android.pc.ui.market.main.MainActivity_";
    arrayOfString[1] = "members/com.brivivan.android.pc.ui.market.main.MainPageFragment_";
    arrayOfString[2] = "members/com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView_";
    arrayOfString[3] = "members/com.brivivan.android.pc.ui.market.main.head.HeadViewBanner_";
    arrayOfString[4] = "members/com.brivivan.android.pc.ui.market.main.MainRecyclerItem_";
    arrayOfString[5] = "members/com.brivivan.android.pc.ui.market.main.MainNavigationView_";
    arrayOfString[6] = "members/com.brivivan.android.pc.ui.market.recommend.RecommendFragment_";
    arrayOfString[7] = "members/com.brivivan.android.pc.ui.market.recommend.RecommendListItem_";
    arrayOfString[8] = "members/com.brivivan.android.pc.ui.market.recommend.RecommendAppItem_";
    arrayOfString[9] = "members/com.brivivan.android.pc.ui.market.recommend.RecommendHeadView_";
    INJECTS = arrayOfString;
  }

  public MainActivityModule$$ModuleAdapter()
  {
    // The two false flags match complete=false and the default overrides of @Module, and the final
    // true matches library=true.
    super(MainActivityModule.class, INJECTS, INCLUDES, false, OVERRIDES, false, true);
  }

  /**
   * Registers the same five bindings with the same keys as getBindings.
   */
  private static void contributeBindings(BindingsGroup map, MainActivityModule module)
  {
    map.contributeProvidesBinding("android.content.Context", new MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.main.MainActivity", new MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=game)/com.brivivan.android.pc.ui.market.main.MainPageFragment", new MainActivityModule$$ModuleAdapter$ProvideGameFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=app)/com.brivivan.android.pc.ui.market.main.MainPageFragment", new MainActivityModule$$ModuleAdapter$ProvideAppFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.recommend.RecommendFragment", new MainActivityModule$$ModuleAdapter$ProvideRecommendFragmentProvidesAdapter(module));
  }

  /**
   * Creates new adapter objects on every call. The two MainPageFragment keys differ only in their
   * Named prefix, and the Context and MainActivity keys both resolve to the activity held by the
   * module.
   */
  public void getBindings(BindingsGroup map, MainActivityModule module)
  {
    map.contributeProvidesBinding("android.content.Context", new MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.main.MainActivity", new MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=game)/com.brivivan.android.pc.ui.market.main.MainPageFragment", new MainActivityModule$$ModuleAdapter$ProvideGameFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=app)/com.brivivan.android.pc.ui.market.main.MainPageFragment", new MainActivityModule$$ModuleAdapter$ProvideAppFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.recommend.RecommendFragment", new MainActivityModule$$ModuleAdapter$ProvideRecommendFragmentProvidesAdapter(module));
  }
}
