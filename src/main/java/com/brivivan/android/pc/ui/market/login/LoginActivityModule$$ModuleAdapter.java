/*
 * Adapts LoginActivityModule to Dagger's runtime: the constructor passes the module's flags and
 * injectable types, and getBindings puts two provides bindings into the graph, both backed by the
 * same module instance. INJECTS decides which classes objectGraph.inject accepts for this module.
 */
package com.brivivan.android.pc.ui.market.login;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/** Module adapter of LoginActivityModule: the activity and its Context binding. */
public final class LoginActivityModule$$ModuleAdapter extends ModuleAdapter<LoginActivityModule> {
  /**
   * The "members/" keys are members-injection keys, so both LoginActivity_ and LoginActivity may
   * be passed to inject.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.login.LoginActivity_", "members/com.brivivan.android.pc.ui.market.login.LoginActivity", };
  /**
   * Both arrays are empty: the module asks for no static field injection and includes no other
   * modules.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(LoginActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, LoginActivityModule module) {
    // Both adapters share one module, so LoginActivity and Context resolve to the same activity
    // instance.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.login.LoginActivity", new LoginActivityModule$$ModuleAdapter$ProvideLoginActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new LoginActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
  }
}
