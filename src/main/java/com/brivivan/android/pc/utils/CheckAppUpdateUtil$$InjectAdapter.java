package com.brivivan.android.pc.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.TuiUpdateAgent;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for
 * {@link CheckAppUpdateUtil}.
 */
public final class CheckAppUpdateUtil$$InjectAdapter
          extends Binding<CheckAppUpdateUtil>
          implements Provider<CheckAppUpdateUtil>, 
                     MembersInjector<CheckAppUpdateUtil> {
  /**
   * Bindings are filled in attach() and must be linked before injectMembers or get() is used.
   */
  private Binding<UpdateStorage> updateStorageBinding;
  private Binding<AppUpdateHttpHandler> updateHttpHandlerBinding;
  private Binding<Context> contextBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AppUpdateIgnoreDao> ignoreDaoBinding;
  private Binding<TuiUpdateAgent> tuiUpdateAgentBinding;
  private Binding<PackageManager> packageManagerBinding;

  /** Creates a new binding to {@link CheckAppUpdateUtil} members. */
  public CheckAppUpdateUtil$$InjectAdapter() {
    // false marks the binding as not singleton, so each get() builds a new CheckAppUpdateUtil.
    super("com.brivivan.android.pc.utils.CheckAppUpdateUtil", "members/com.brivivan.android.pc.utils.CheckAppUpdateUtil", false, CheckAppUpdateUtil.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", CheckAppUpdateUtil.class, getClass().getClassLoader());
    updateHttpHandlerBinding = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", CheckAppUpdateUtil.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CheckAppUpdateUtil.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", CheckAppUpdateUtil.class, getClass().getClassLoader());
    ignoreDaoBinding = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao", CheckAppUpdateUtil.class, getClass().getClassLoader());
    tuiUpdateAgentBinding = (Binding<TuiUpdateAgent>) linker.requestBinding("com.brivivan.android.pc.ui.market.TuiUpdateAgent", CheckAppUpdateUtil.class, getClass().getClassLoader());
    packageManagerBinding = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", CheckAppUpdateUtil.class, getClass().getClassLoader());
  }

  /** Injects any {@code @Inject} annotated fields in the given instance. */
  @Override
  public void injectMembers(CheckAppUpdateUtil instance) {
    // Each field gets the value its binding supplies at injection time; all seven fields must be
    // listed here, in getDependencies, and in attach.
    instance.updateStorage = updateStorageBinding.get();
    instance.updateHttpHandler = updateHttpHandlerBinding.get();
    instance.context = contextBinding.get();
    instance.deviceHelper = deviceHelperBinding.get();
    instance.ignoreDao = ignoreDaoBinding.get();
    instance.tuiUpdateAgent = tuiUpdateAgentBinding.get();
    instance.packageManager = packageManagerBinding.get();
  }

  /**
   * Returns the bindings to get or inject the transitive closure of
   * dependencies of the generated injectable.
   *
   * @param getBindings The set of deferred method bindings to
   *     populate with provider bindings of dependencies.
   * @param injectMembersBindings The set of deferred member bindings
   *     that will inject members on a dependency.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are field injections, so nothing is added to getBindings.
    injectMembersBindings.add(updateStorageBinding);
    injectMembersBindings.add(updateHttpHandlerBinding);
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(ignoreDaoBinding);
    injectMembersBindings.add(tuiUpdateAgentBinding);
    injectMembersBindings.add(packageManagerBinding);
  }

  @Override
  public CheckAppUpdateUtil get() {
    // The constructor takes no arguments; fields are null until injectMembers runs.
    CheckAppUpdateUtil result = new CheckAppUpdateUtil();
    injectMembers(result);
    return result;
  }

}
