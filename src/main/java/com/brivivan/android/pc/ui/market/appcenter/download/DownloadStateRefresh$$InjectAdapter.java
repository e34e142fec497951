/*
 * Lets Dagger create and fill DownloadStateRefresh. attach resolves six bindings by their
 * class-name keys, and getDependencies reports all of them as member dependencies. get builds an
 * object with the no-argument constructor, and injectMembers copies one value from each binding
 * into the matching field. attach has to run before get or injectMembers, because the binding
 * fields start out null.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class DownloadStateRefresh$$InjectAdapter extends Binding<DownloadStateRefresh> implements MembersInjector<DownloadStateRefresh>, Provider<DownloadStateRefresh> {
  private Binding<InstalledStorage> installedStorage;
  private Binding<UpdateStorage> updateStorage;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<FormatHelper> formatHelper;

  public DownloadStateRefresh$$InjectAdapter() {
    // The provide key is the class name and the members key is that name prefixed with "members/";
    // false marks it as not a singleton, so each get returns a new object.
    super("com.brivivan.android.pc.ui.market.appcenter.download.DownloadStateRefresh", "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadStateRefresh", false, DownloadStateRefresh.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must equal a bound type's fully qualified name, so renaming or moving one of
    // these classes without changing its string breaks linking; DownloadStateRefresh.class is
    // passed as the type that needs it.
    installedStorage = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", DownloadStateRefresh.class, getClass().getClassLoader());
    updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", DownloadStateRefresh.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DownloadStateRefresh.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", DownloadStateRefresh.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DownloadStateRefresh.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", DownloadStateRefresh.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // getBindings stays empty because the constructor takes no arguments; all six bindings are
    // member dependencies.
    injectBindings.add(installedStorage);
    injectBindings.add(updateStorage);
    injectBindings.add(deviceHelper);
    injectBindings.add(downloadManager);
    injectBindings.add(downloadStorage);
    injectBindings.add(formatHelper);
  }

  @Override
  public DownloadStateRefresh get() {
    DownloadStateRefresh result = new DownloadStateRefresh();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DownloadStateRefresh object) {
    // Overwrites the fields even on an object that already holds values, so injecting twice
    // replaces the earlier ones.
    object.installedStorage = installedStorage.get();
    object.updateStorage = updateStorage.get();
    object.deviceHelper = deviceHelper.get();
    object.downloadManager = downloadManager.get();
    object.downloadStorage = downloadStorage.get();
    object.formatHelper = formatHelper.get();
  }

}
