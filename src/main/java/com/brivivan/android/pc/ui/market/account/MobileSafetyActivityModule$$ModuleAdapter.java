/*
 * Tells the object graph what MobileSafetyActivityModule provides: two singleton bindings, the
 * activity under its own class name and the same activity as android.content.Context. Each binding
 * gets its value by calling the matching provider method on the module instance passed to
 * getBindings. The INJECTS keys name the two classes whose members a graph built with this module
 * may inject.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of MobileSafetyActivityModule: the activity and its Context binding. */
public final class MobileSafetyActivityModule$$ModuleAdapter extends ModuleAdapter<MobileSafetyActivityModule> {
  /**
   * The members/ prefix marks members-injection keys, so inject() on the plussed graph, as in
   * MobileSafetyActivity.initViews, is accepted for these two classes.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.account.MobileSafetyActivity_", "members/com.brivivan.android.pc.ui.market.account.MobileSafetyActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MobileSafetyActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(MobileSafetyActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final MobileSafetyActivityModule module) {
    // The true argument makes the binding a singleton, matching @Singleton on the provider, so
    // every request to one graph gets the same activity.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.account.MobileSafetyActivity",
        new ProvidesBinding<MobileSafetyActivity>("com.brivivan.android.pc.ui.market.account.MobileSafetyActivity", true, "com.brivivan.android.pc.ui.market.account.MobileSafetyActivityModule", "provideMobileSafetyActivity") {
          @Override
          public MobileSafetyActivity get() {
            return module.provideMobileSafetyActivity();
          }
        });
    // Keyed by the plain Context type; overrides=true lets this binding win over a Context the
    // application graph may also bind.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.account.MobileSafetyActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
