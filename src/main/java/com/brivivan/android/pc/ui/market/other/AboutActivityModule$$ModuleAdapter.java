/*
 * Registers AboutActivityModule's two providers with Dagger 1. getBindings adds a singleton
 * ProvidesBinding for AboutActivity and one for Context, each calling the matching module method
 * on the instance passed in. INJECTS names the members keys this graph may inject.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of AboutActivityModule: the activity and its Context binding. */
public final class AboutActivityModule$$ModuleAdapter extends ModuleAdapter<AboutActivityModule> {
  /**
   * Both AboutActivity_ and AboutActivity are accepted, covering whichever class inject is called
   * with.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.other.AboutActivity_", "members/com.brivivan.android.pc.ui.market.other.AboutActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AboutActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(AboutActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final AboutActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.other.AboutActivity",
        new ProvidesBinding<AboutActivity>("com.brivivan.android.pc.ui.market.other.AboutActivity", true, "com.brivivan.android.pc.ui.market.other.AboutActivityModule", "provideAboutActivity") {
          @Override
          public AboutActivity get() {
            return module.provideAboutActivity();
          }
        });
    // Keyed by the plain Context type, so inside this graph a Context request receives the
    // activity rather than an application-level Context.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.other.AboutActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
