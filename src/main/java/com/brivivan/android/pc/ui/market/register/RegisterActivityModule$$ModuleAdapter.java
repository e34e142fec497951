/*
 * Registers two provider bindings around a single RegisterActivityModule instance. One offers the
 * activity as RegisterActivity and the other as android.content.Context, each get() delegating to
 * the module's method. INJECTS names RegisterActivity_ and RegisterActivity as the
 * members-injection roots.
 */
package com.brivivan.android.pc.ui.market.register;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of RegisterActivityModule: the activity and its Context binding. */
public final class RegisterActivityModule$$ModuleAdapter extends ModuleAdapter<RegisterActivityModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.register.RegisterActivity_", "members/com.brivivan.android.pc.ui.market.register.RegisterActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RegisterActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(RegisterActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final RegisterActivityModule module) {
    // The true flag makes this a singleton binding, matching @Singleton, so the module is called
    // at most once per graph.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.register.RegisterActivity",
        new ProvidesBinding<RegisterActivity>("com.brivivan.android.pc.ui.market.register.RegisterActivity", true, "com.brivivan.android.pc.ui.market.register.RegisterActivityModule", "provideRegisterActivity") {
          @Override
          public RegisterActivity get() {
            return module.provideRegisterActivity();
          }
        });
    // Under the Context key; since the module overrides, this replaces any Context binding from
    // the parent graph with the activity.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.register.RegisterActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
