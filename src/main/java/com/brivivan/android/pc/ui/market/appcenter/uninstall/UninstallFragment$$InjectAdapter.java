/*
 * Dagger 1 binding that creates UninstallFragment and fills its four @Inject fields. attach runs
 * first and asks the Linker for each dependency's binding by its class-name key. getDependencies
 * then reports those four bindings as members-injection dependencies so the graph can check them.
 * injectMembers copies one instance from each binding into the fragment's package-private fields,
 * and the fragment's graph.inject(this) relies on that. get builds a plain UninstallFragment and
 * injects it.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.db.DataPackDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding Binding} for {@link UninstallFragment}.
 */
public final class UninstallFragment$$InjectAdapter extends Binding<UninstallFragment> implements MembersInjector<UninstallFragment>, Provider<UninstallFragment> {
  private Binding<InstalledStorage> installedStorage;
  private Binding<PackageManager> packageManager;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<DataPackDao> dataPackDao;

  public UninstallFragment$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key with its members/ prefix,
    // false so the binding is not a singleton, and the class that requires it.
    super("com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment", "members/com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment", false, UninstallFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    installedStorage = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", UninstallFragment.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", UninstallFragment.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", UninstallFragment.class, getClass().getClassLoader());
    dataPackDao = (Binding<DataPackDao>) linker.requestBinding("com.brivivan.db.DataPackDao", UninstallFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(installedStorage);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(dataPackDao);
  }

  @Override
  public UninstallFragment get() {
    // This builds the base class, not UninstallFragment_, so a fragment made here does not get the
    // generated view binding or thread wrappers.
    UninstallFragment result = new UninstallFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UninstallFragment object) {
    // attach must have run first, because each binding field stays null until then.
    object.installedStorage = installedStorage.get();
    object.packageManager = packageManager.get();
    object.deviceHelper = deviceHelper.get();
    object.dataPackDao = dataPackDao.get();
  }
}
