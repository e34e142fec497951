/*
 * Describes GiftActivityModule to the dependency graph: which member-injected types it serves, its
 * module flags, and the four provides bindings it contributes.
 */
package com.brivivan.android.pc.ui.market.gift;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class GiftActivityModule$$ModuleAdapter extends ModuleAdapter<GiftActivityModule> {
  /**
   * Members keys for the five types this module may inject. They mirror the module's injects list,
   * which names the underscore subclasses rather than the plain classes.
   */
  private static final String[] INJECTS = {
      "members/com.brivivan.android.pc.ui.market.gift.GiftDetailActivity_",
      "members/com.brivivan.android.pc.ui.market.gift.GiftActivity_",
      "members/com.brivivan.android.pc.ui.market.gift.GiftListFragment_",
      "members/com.brivivan.android.pc.ui.market.gift.GiftUserFragment_",
      "members/com.brivivan.android.pc.ui.market.gift.GiftListItem_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public GiftActivityModule$$ModuleAdapter() {
    // No overrides and no includes. It is incomplete because it relies on bindings from the graph
    // it is added to, and it is library, so unused bindings are allowed.
    super(GiftActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, GiftActivityModule module) {
    // Each key is paired with an adapter that holds this module instance, so every get call reads
    // that same module's fields.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", new GiftActivityModule$$ModuleAdapter$ProvideGiftActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.gift.GiftDetailActivity", new GiftActivityModule$$ModuleAdapter$ProvideGiftDetailActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.gift.GiftListFragment", new GiftActivityModule$$ModuleAdapter$ProvideGiftListFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.gift.GiftUserFragment", new GiftActivityModule$$ModuleAdapter$ProvideGiftUserFragmentProvidesAdapter(module));
  }
}
