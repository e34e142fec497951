/*
 * Dagger binding that creates AppPackageReceiver instances and fills their twelve injected fields.
 * attach resolves one binding for each field from the linker by its fully qualified type name, and
 * getDependencies reports those bindings so the graph can link and check them. injectMembers then
 * copies each binding's current value into the receiver's package-private fields. attach must run
 * before get or injectMembers, because until then every binding field is null. The key strings and
 * field names here must stay in step with the @Inject fields of AppPackageReceiver, or linking or
 * compiling fails.
 */
package com.brivivan.android.pc.receiver;

/**
 * Extends Binding for graph linking and also implements MembersInjector and Provider, so one
 * object can inject an existing receiver or build a new one.
 */
public final class AppPackageReceiver$$InjectAdapter extends dagger.internal.Binding<com.brivivan.android.pc.receiver.AppPackageReceiver> implements dagger.MembersInjector<com.brivivan.android.pc.receiver.AppPackageReceiver>, javax.inject.Provider<com.brivivan.android.pc.receiver.AppPackageReceiver> {
  /**
   * One Binding for each injected field, null until attach runs; their order follows the field
   * order in AppPackageReceiver.
   */
  private dagger.internal.Binding<com.brivivan.android.pc.base.ApkCacheHelper> apkCacheHelper;
  private dagger.internal.Binding<com.brivivan.android.pc.ui.market.download.MyDownloadManager> downloadManager;
  private dagger.internal.Binding<com.brivivan.android.pc.storage.DownloadStorage> downloadStorage;
  private dagger.internal.Binding<com.brivivan.db.AppCacheDao> appCacheDao;
  private dagger.internal.Binding<com.brivivan.android.pc.components.install.AppManager> appManager;
  private dagger.internal.Binding<com.brivivan.android.pc.storage.UpdateStorage> updateStorage;
  private dagger.internal.Binding<com.brivivan.android.pc.base.DeviceHelper> deviceHelper;
  private dagger.internal.Binding<com.brivivan.android.pc.storage.InstalledStorage> installedStorage;
  private dagger.internal.Binding<com.brivivan.android.pc.base.CommonPrefsHelper> commonPrefsHelper;
  private dagger.internal.Binding<com.brivivan.android.pc.utils.CheckAppUpdateUtil> checkAppUpdateUtil;
  private dagger.internal.Binding<com.brivivan.android.pc.base.FileHelper> fileHelper;
  private dagger.internal.Binding<com.brivivan.db.DataPackDao> dataPackDao;

  /**
   * The false argument makes the binding unscoped, so each get() builds a new receiver instead of
   * reusing one.
   */
  public AppPackageReceiver$$InjectAdapter() {
    super("com.brivivan.android.pc.receiver.AppPackageReceiver", "members/com.brivivan.android.pc.receiver.AppPackageReceiver", false, com.brivivan.android.pc.receiver.AppPackageReceiver.class);
  }

  /**
   * The casts are unchecked because requestBinding returns an untyped Binding, and the key string
   * is all that ties it to the declared type.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(dagger.internal.Linker linker) {
    // Each request names the dependency by its type's full name and passes
    // AppPackageReceiver.class as the requester, which Dagger reports if the key cannot be bound.
    // The class loader is the one used to find generated adapters.
    apkCacheHelper = (dagger.internal.Binding<com.brivivan.android.pc.base.ApkCacheHelper>)linker.requestBinding("com.brivivan.android.pc.base.ApkCacheHelper", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    downloadManager = (dagger.internal.Binding<com.brivivan.android.pc.ui.market.download.MyDownloadManager>)linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    downloadStorage = (dagger.internal.Binding<com.brivivan.android.pc.storage.DownloadStorage>)linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    appCacheDao = (dagger.internal.Binding<com.brivivan.db.AppCacheDao>)linker.requestBinding("com.brivivan.db.AppCacheDao", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    appManager = (dagger.internal.Binding<com.brivivan.android.pc.components.install.AppManager>)linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    updateStorage = (dagger.internal.Binding<com.brivivan.android.pc.storage.UpdateStorage>)linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    deviceHelper = (dagger.internal.Binding<com.brivivan.android.pc.base.DeviceHelper>)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    installedStorage = (dagger.internal.Binding<com.brivivan.android.pc.storage.InstalledStorage>)linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    commonPrefsHelper = (dagger.internal.Binding<com.brivivan.android.pc.base.CommonPrefsHelper>)linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    checkAppUpdateUtil = (dagger.internal.Binding<com.brivivan.android.pc.utils.CheckAppUpdateUtil>)linker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    fileHelper = (dagger.internal.Binding<com.brivivan.android.pc.base.FileHelper>)linker.requestBinding("com.brivivan.android.pc.base.FileHelper", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
    dataPackDao = (dagger.internal.Binding<com.brivivan.db.DataPackDao>)linker.requestBinding("com.brivivan.db.DataPackDao", com.brivivan.android.pc.receiver.AppPackageReceiver.class, getClass().getClassLoader());
  }

  /**
   * All twelve go into injectMembersBindings and none into getBindings. The receiver is built with
   * its no-argument constructor, so it needs them only for field injection.
   */
  @Override
  public void getDependencies(java.util.Set<dagger.internal.Binding<?>> getBindings, java.util.Set<dagger.internal.Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(apkCacheHelper);
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(appCacheDao);
    injectMembersBindings.add(appManager);
    injectMembersBindings.add(updateStorage);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(installedStorage);
    injectMembersBindings.add(commonPrefsHelper);
    injectMembersBindings.add(checkAppUpdateUtil);
    injectMembersBindings.add(fileHelper);
    injectMembersBindings.add(dataPackDao);
  }

  /**
   * Every call builds a fresh receiver and injects it; createInstance below repeats the same two
   * steps.
   */
  @Override
  public com.brivivan.android.pc.receiver.AppPackageReceiver get() {
    com.brivivan.android.pc.receiver.AppPackageReceiver result = new com.brivivan.android.pc.receiver.AppPackageReceiver();
    injectMembers(result);
    return result;
  }

  private com.brivivan.android.pc.receiver.AppPackageReceiver createInstance() {
    com.brivivan.android.pc.receiver.AppPackageReceiver result = new com.brivivan.android.pc.receiver.AppPackageReceiver();
    injectMembers(result);
    return result;
  }

  /**
   * Calls get() on each binding when injection runs, so the receiver receives whatever instance
   * the graph supplies at that moment. The object graph's inject call in
   * AppPackageReceiver.onReceive reaches this method for each broadcast.
   */
  @Override
  public void injectMembers(com.brivivan.android.pc.receiver.AppPackageReceiver object) {
    object.apkCacheHelper = apkCacheHelper.get();
    object.downloadManager = downloadManager.get();
    object.downloadStorage = downloadStorage.get();
    object.appCacheDao = appCacheDao.get();
    object.appManager = appManager.get();
    object.updateStorage = updateStorage.get();
    object.deviceHelper = deviceHelper.get();
    object.installedStorage = installedStorage.get();
    object.commonPrefsHelper = commonPrefsHelper.get();
    object.checkAppUpdateUtil = checkAppUpdateUtil.get();
    object.fileHelper = fileHelper.get();
    object.dataPackDao = dataPackDao.get();
  }
}
