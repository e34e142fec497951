/*
 * Tells the object graph what PerfectInfoActivityModule provides: two singleton bindings, the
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

/** Module adapter of PerfectInfoActivityModule: the activity and its Context binding. */
public final class PerfectInfoActivityModule$$ModuleAdapter extends ModuleAdapter<PerfectInfoActivityModule> {
  /**
   * The members/ prefix marks members-injection keys, so inject() on the plussed graph is accepted
   * for the activity and for PerfectInfoActivity_.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.account.PerfectInfoActivity_", "members/com.brivivan.android.pc.ui.market.account.PerfectInfoActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PerfectInfoActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(PerfectInfoActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final PerfectInfoActivityModule module) {
    // The true argument makes the binding a singleton, matching @Singleton on the provider, so
    // every request to one graph gets the same activity.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.account.PerfectInfoActivity",
        new ProvidesBinding<PerfectInfoActivity>("com.brivivan.android.pc.ui.market.account.PerfectInfoActivity", true, "com.brivivan.android.pc.ui.market.account.PerfectInfoActivityModule", "providePerfectInfoActivity") {
          @Override
          public PerfectInfoActivity get() {
            return module.providePerfectInfoActivity();
          }
        });
    // Keyed by the plain Context type; overrides=true lets this binding win over a Context the
    // application graph may also bind.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.account.PerfectInfoActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
