/*
 * Fills the injected fields of an existing DownloadItem for the Dagger 1 object graph. The linker
 * first calls attach, which looks up one binding for each of the sixteen field types by its fully
 * qualified name. getDependencies then reports those bindings so the graph can link and check
 * them. injectMembers copies one instance from each binding into the matching package-private
 * field of the DownloadItem. The binding has no provide key, so it never constructs a DownloadItem
 * and only injects one that already exists. attach must run before injectMembers; until then every
 * binding field is null.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.db.DataPackDao;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DownloadItem$$InjectAdapter extends Binding<DownloadItem> implements MembersInjector<DownloadItem> {
  /**
   * One handle per injected field of DownloadItem, keyed by the field's type; each stays null
   * until attach resolves it.
   */
  private Binding<DownloadFragment> fragment;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<SupportDownloadManager> supportDownloadManager;
  private Binding<PackageManager> packageManager;
  private Binding<FormatHelper> formatHelper;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<NetWorkHelper> netWorkHelper;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<AppManager> appManager;
  private Binding<ConfigHelper> configHelper;
  private Binding<InstalledStorage> installedStorage;
  private Binding<FileHelper> fileHelper;
  private Binding<DownloadApi> downloadApi;
  private Binding<WallPaperHelper> wallPaperHelper;
  private Binding<DataPackDao> dataPackDao;
  private Binding<DownloadStateRefresh> stateRefresh;

  public DownloadItem$$InjectAdapter() {
    // A null provide key with a "members/" key means this binding can only inject fields, not
    // supply instances; false marks it as not a singleton, and DownloadItem.class is the class it
    // is registered for.
    super(null, "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadItem", false, DownloadItem.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each lookup passes DownloadItem.class as the requester and this adapter's class loader, so
    // the type named by the key string must be loadable from that loader.
    fragment = (Binding<DownloadFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", DownloadItem.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", DownloadItem.class, getClass().getClassLoader());
    supportDownloadManager = (Binding<SupportDownloadManager>) linker.requestBinding("com.garlator.downloads.SupportDownloadManager", DownloadItem.class, getClass().getClassLoader());
    // PackageManager is a platform class, so linking only succeeds if some module in the graph
    // binds it under this exact key.
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", DownloadItem.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", DownloadItem.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DownloadItem.class, getClass().getClassLoader());
    netWorkHelper = (Binding<NetWorkHelper>) linker.requestBinding("com.brivivan.android.pc.base.NetWorkHelper", DownloadItem.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DownloadItem.class, getClass().getClassLoader());
    appManager = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", DownloadItem.class, getClass().getClassLoader());
    configHelper = (Binding<ConfigHelper>) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", DownloadItem.class, getClass().getClassLoader());
    installedStorage = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", DownloadItem.class, getClass().getClassLoader());
    fileHelper = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", DownloadItem.class, getClass().getClassLoader());
    downloadApi = (Binding<DownloadApi>) linker.requestBinding("com.brivivan.android.pc.api.download.DownloadApi", DownloadItem.class, getClass().getClassLoader());
    wallPaperHelper = (Binding<WallPaperHelper>) linker.requestBinding("com.brivivan.android.pc.base.WallPaperHelper", DownloadItem.class, getClass().getClassLoader());
    dataPackDao = (Binding<DataPackDao>) linker.requestBinding("com.brivivan.db.DataPackDao", DownloadItem.class, getClass().getClassLoader());
    stateRefresh = (Binding<DownloadStateRefresh>) linker.requestBinding("com.brivivan.android.pc.ui.market.appcenter.download.DownloadStateRefresh", DownloadItem.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All sixteen bindings go to the members-injection set and none to getBindings, because
    // DownloadItem receives them only as fields and not through a constructor.
    injectMembersBindings.add(fragment);
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(supportDownloadManager);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(formatHelper);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(netWorkHelper);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(appManager);
    injectMembersBindings.add(configHelper);
    injectMembersBindings.add(installedStorage);
    injectMembersBindings.add(fileHelper);
    injectMembersBindings.add(downloadApi);
    injectMembersBindings.add(wallPaperHelper);
    injectMembersBindings.add(dataPackDao);
    injectMembersBindings.add(stateRefresh);
  }

  @Override
  public void injectMembers(DownloadItem object) {
    // Assignments go straight to the fields, which works only because DownloadItem declares them
    // package-private in this same package; whether each get() returns a shared or a fresh object
    // is decided by that type's own binding.
    object.fragment = fragment.get();
    object.downloadManager = downloadManager.get();
    object.supportDownloadManager = supportDownloadManager.get();
    object.packageManager = packageManager.get();
    object.formatHelper = formatHelper.get();
    object.deviceHelper = deviceHelper.get();
    object.netWorkHelper = netWorkHelper.get();
    object.downloadStorage = downloadStorage.get();
    object.appManager = appManager.get();
    object.configHelper = configHelper.get();
    object.installedStorage = installedStorage.get();
    object.fileHelper = fileHelper.get();
    object.downloadApi = downloadApi.get();
    object.wallPaperHelper = wallPaperHelper.get();
    object.dataPackDao = dataPackDao.get();
    // stateRefresh is the last field filled, and bindInfo in DownloadItem relies on it, so
    // injection must finish before any row is bound.
    object.stateRefresh = stateRefresh.get();
  }

}
