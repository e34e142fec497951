/*
 * Dagger 1 adapter that describes ApiModule to the object graph. Its constructor passes the
 * module's flags, and getBindings contributes one provides-binding per provider method, all tied
 * to the same module instance.
 */
package com.brivivan.android.pc.api;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the provider bindings of {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Empty because the module declares no injects entries, so it adds no entry points.
   */
  private static final String[] injectableTypes = {
  };

  private static final Class<?>[] staticInjections = { };

  private static final Class<?>[] includes = { };

  public ApiModule$$ModuleAdapter() {
    // These flags mirror the Module annotation: not overriding, not complete (unresolved
    // dependencies allowed), and library.
    super(ApiModule.class, injectableTypes, staticInjections, false /*overrides*/, includes, false /*complete*/, true /*library*/);
  }

  @Override public ApiModule newModule() {
    return new ApiModule();
  }

  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    // Keys are bare type names with no qualifier, and each matches the key its adapter passes to
    // its superclass.
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ApiModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter(module));
  }
}
