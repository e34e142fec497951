/*
 * Tells the Dagger 1 runtime how to build BaseModule and which bindings it adds to a graph.
 * newModule creates a module instance when the caller passes none. getBindings then registers one
 * provides adapter for each provider method, and all seven adapters share that one module
 * instance.
 */
package com.brivivan.android.pc;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the provider bindings of {@link BaseModule}.
 */
public final class BaseModule$$ModuleAdapter extends ModuleAdapter<BaseModule> {
  /**
   * Empty because the module lists no injects entry points, so it adds no injectable types of its
   * own.
   */
  private static final String[] injectableTypes = {
  };

  private static final Class<?>[] staticInjections = { };

  private static final Class<?>[] includes = { };

  public BaseModule$$ModuleAdapter() {
    // complete=false lets the graph take this module's missing dependencies from other modules;
    // library=true stops bindings that no entry point uses from being reported as errors.
    super(BaseModule.class, injectableTypes, staticInjections, false /*overrides*/, includes, false /*complete*/, true /*library*/);
  }

  @Override public BaseModule newModule() {
    return new BaseModule();
  }

  /**
   * Each key is the fully qualified name of the type a consumer asks for. For example, a
   * SecurityHelper request reaches provideDesHelper even though the method name differs from the
   * type name.
   */
  @Override public void getBindings(BindingsGroup map, BaseModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.base.FormatHelper", new BaseModule$$ModuleAdapter$ProvideFormatHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.base.DeviceHelper", new BaseModule$$ModuleAdapter$ProvideDeviceHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.base.SecurityHelper", new BaseModule$$ModuleAdapter$ProvideDesHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.base.TbSecurityHelper", new BaseModule$$ModuleAdapter$ProvideTbSecurityHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.base.NetWorkHelper", new BaseModule$$ModuleAdapter$ProvideNetWorkHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.base.ApkCmdsExec", new BaseModule$$ModuleAdapter$ProvideApkCmdsExecProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.base.CommonPrefsHelper", new BaseModule$$ModuleAdapter$ProvideSharedPrefHelperProvidesAdapter(module));
  }
}
