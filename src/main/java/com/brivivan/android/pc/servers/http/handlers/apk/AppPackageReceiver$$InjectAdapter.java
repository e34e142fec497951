/*
 * Dagger binding that builds AppPackageReceiver instances and fills their eleven injected fields.
 * attach must run first, because it looks up one binding per field by key and stores it.
 * getDependencies then reports those bindings to the graph. get creates a new receiver and injects
 * it, and injectMembers fills an existing receiver from the same bindings.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.db.AppCacheDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates and members-injects {@code AppPackageReceiver}.
 */
public final class AppPackageReceiver$$InjectAdapter extends Binding<AppPackageReceiver> implements MembersInjector<AppPackageReceiver>, Provider<AppPackageReceiver> {
  /**
   * Each field holds the binding for one injected field of the receiver. They stay null until
   * attach runs, so get and injectMembers only work after linking.
   */
  private Binding<ApkCacheHelper> apkCacheHelperBinding; 
  private Binding<MyDownloadManager> myDownloadManagerBinding; 
  private Binding<DownloadStorage> downloadStorageBinding; 
  private Binding<AppCacheDao> appCacheDaoBinding; 
  private Binding<AppManager> appManagerBinding; 
  private Binding<UpdateStorage> updateStorageBinding; 
  private Binding<AppUpdateHttpHandler> appUpdateHttpHandlerBinding; 
  private Binding<DeviceHelper> deviceHelperBinding; 
  private Binding<InstalledStorage> installedStorageBinding; 
  private Binding<CommonPrefsHelper> commonPrefsHelperBinding; 
  private Binding<CheckAppUpdateUtil> checkAppUpdateUtilBinding;

  public AppPackageReceiver$$InjectAdapter() {
    // The first key is the provide key, the second the members key. false marks the binding as not
    // singleton, so each get call builds a new receiver.
    super("com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver", "members/com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver", false, AppPackageReceiver.class);
  }

  /**
   * requestBinding returns an untyped Binding, so each result is cast to the type of the field it
   * will fill.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are plain fully qualified class names with no qualifier. Each request names
    // AppPackageReceiver as the class that needs it and uses this adapter's class loader to find
    // the binding.
    apkCacheHelperBinding = (Binding<ApkCacheHelper>) linker.requestBinding("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheHelper", AppPackageReceiver.class, getClass().getClassLoader());
    myDownloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AppPackageReceiver.class, getClass().getClassLoader());
    downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppPackageReceiver.class, getClass().getClassLoader());
    appCacheDaoBinding = (Binding<AppCacheDao>) linker.requestBinding("com.brivivan.db.AppCacheDao", AppPackageReceiver.class, getClass().getClassLoader());
    appManagerBinding = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", AppPackageReceiver.class, getClass().getClassLoader());
    updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", AppPackageReceiver.class, getClass().getClassLoader());
    appUpdateHttpHandlerBinding = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", AppPackageReceiver.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppPackageReceiver.class, getClass().getClassLoader());
    installedStorageBinding = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", AppPackageReceiver.class, getClass().getClassLoader());
    commonPrefsHelperBinding = (Binding<CommonPrefsHelper>) linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", AppPackageReceiver.class, getClass().getClassLoader());
    checkAppUpdateUtilBinding = (Binding<CheckAppUpdateUtil>) linker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil", AppPackageReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) 
  {
    injectMembersBindings.add(apkCacheHelperBinding);
    injectMembersBindings.add(myDownloadManagerBinding);
    injectMembersBindings.add(downloadStorageBinding);
    injectMembersBindings.add(appCacheDaoBinding);
    injectMembersBindings.add(appManagerBinding);
    injectMembersBindings.add(updateStorageBinding);
    injectMembersBindings.add(appUpdateHttpHandlerBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(installedStorageBinding);
    injectMembersBindings.add(commonPrefsHelperBinding);
    injectMembersBindings.add(checkAppUpdateUtilBinding);
  }

  @Override
  public AppPackageReceiver get() {
    // The receiver has no injected constructor, so it is created directly and then filled the same
    // way as an instance passed to injectMembers.
    AppPackageReceiver result = new AppPackageReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppPackageReceiver object) {
    // Fields are assigned directly, not through setters, so the receiver's fields must stay
    // visible to this package. Each get call asks the linked binding for its current instance.
    object.apkCacheHelper = apkCacheHelperBinding.get();
    object.myDownloadManager = myDownloadManagerBinding.get();
    object.downloadStorage = downloadStorageBinding.get();
    object.appCacheDao = appCacheDaoBinding.get();
    object.appManager = appManagerBinding.get();
    object.updateStorage = updateStorageBinding.get();
    object.appUpdateHttpHandler = appUpdateHttpHandlerBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.installedStorage = installedStorageBinding.get();
    object.commonPrefsHelper = commonPrefsHelperBinding.get();
    object.checkAppUpdateUtil = checkAppUpdateUtilBinding.get();
    
  }

}
