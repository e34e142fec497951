/*
 * Registers two provider bindings for a single MobileRegisterActivityModule instance. One offers
 * the activity under its own type and the other under android.content.Context, and each get()
 * calls the module's matching method. INJECTS names the activity and its underscore subclass as
 * the roots that may receive members injection.
 */
package com.brivivan.android.pc.ui.market.register;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of MobileRegisterActivityModule: the activity and its Context binding. */
public final class MobileRegisterActivityModule$$ModuleAdapter extends ModuleAdapter<MobileRegisterActivityModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.register.MobileRegisterActivity_", "members/com.brivivan.android.pc.ui.market.register.MobileRegisterActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MobileRegisterActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(MobileRegisterActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final MobileRegisterActivityModule module) {
    // The true argument marks this as a singleton binding, matching @Singleton on the provider, so
    // the graph asks the module at most once.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.register.MobileRegisterActivity",
        new ProvidesBinding<MobileRegisterActivity>("com.brivivan.android.pc.ui.market.register.MobileRegisterActivity", true, "com.brivivan.android.pc.ui.market.register.MobileRegisterActivityModule", "provideMobileRegisterActivity") {
          @Override
          public MobileRegisterActivity get() {
            return module.provideMobileRegisterActivity();
          }
        });
    // Keyed by android.content.Context. Because the module overrides, this binding replaces any
    // Context binding from the graph it extends, so Context injections on this screen get the
    // activity.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.register.MobileRegisterActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
