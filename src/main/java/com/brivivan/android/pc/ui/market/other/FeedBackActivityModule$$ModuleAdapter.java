/*
 * Registers FeedBackActivityModule's two providers with Dagger 1. getBindings adds a singleton
 * ProvidesBinding for FeedBackActivity and one for Context, each calling the matching module
 * method on the instance given. INJECTS names the members keys this graph may inject.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of FeedBackActivityModule: the activity and its Context binding. */
public final class FeedBackActivityModule$$ModuleAdapter extends ModuleAdapter<FeedBackActivityModule> {
  /**
   * Both FeedBackActivity_ and FeedBackActivity are accepted as inject targets, covering whichever
   * class the caller passes.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.other.FeedBackActivity_", "members/com.brivivan.android.pc.ui.market.other.FeedBackActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FeedBackActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(FeedBackActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final FeedBackActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.other.FeedBackActivity",
        new ProvidesBinding<FeedBackActivity>("com.brivivan.android.pc.ui.market.other.FeedBackActivity", true, "com.brivivan.android.pc.ui.market.other.FeedBackActivityModule", "provideFeedBackActivity") {
          @Override
          public FeedBackActivity get() {
            return module.provideFeedBackActivity();
          }
        });
    // Keyed by the plain Context type, so inside this graph a Context request receives the
    // feedback activity rather than an application Context.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.other.FeedBackActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
