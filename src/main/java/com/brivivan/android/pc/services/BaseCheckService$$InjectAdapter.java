/*
 * Resolves and injects the thirteen dependencies of the base check service. attach requests each
 * one from the linker by its key. getDependencies reports all of them as members-injection
 * dependencies so the graph can link them. injectMembers assigns each resolved value to the
 * matching package-private field, in declaration order. get builds a plain instance and runs the
 * same injection. attach has to run first; until then every binding field is null.
 */
package com.brivivan.android.pc.services;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.android.pc.utils.RandomTimeUtil;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.TimeZone;

import javax.inject.Provider;

public final class BaseCheckService$$InjectAdapter extends Binding<BaseCheckService>
    implements MembersInjector<BaseCheckService>, Provider<BaseCheckService> {
  private Binding<UpdateStorage> updateStorage;
  private Binding<AppUpdateIgnoreDao> appUpdateIgnoreDao;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<TimeZone> timeZone;
  private Binding<DownLoadStatHttpHandler> downLoadStatHttpHandler;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<AppUpdateHttpHandler> appUpdateHttpHandler;
  private Binding<PackageManager> packageManager;
  private Binding<CommonPrefsHelper> prefsHelper;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<CheckAppUpdateUtil> checkAppUpdateUtil;
  private Binding<NetWorkHelper> netWorkHelper;
  private Binding<RandomTimeUtil> randomTimeUtil;

  public BaseCheckService$$InjectAdapter() {
    // Both keys name the service class, and false means not a singleton, so get creates a new
    // service on each call instead of sharing one.
    super("com.brivivan.android.pc.services.BaseCheckService", "members/com.brivivan.android.pc.services.BaseCheckService", false, BaseCheckService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified type name with no qualifier, so it matches the unqualified
    // binding for that type. The service class is passed as the requester, and this adapter's
    // class loader loads the type.
    updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", BaseCheckService.class, getClass().getClassLoader());
    appUpdateIgnoreDao = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao", BaseCheckService.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", BaseCheckService.class, getClass().getClassLoader());
    timeZone = (Binding<TimeZone>) linker.requestBinding("java.util.TimeZone", BaseCheckService.class, getClass().getClassLoader());
    downLoadStatHttpHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", BaseCheckService.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", BaseCheckService.class, getClass().getClassLoader());
    appUpdateHttpHandler = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", BaseCheckService.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", BaseCheckService.class, getClass().getClassLoader());
    prefsHelper = (Binding<CommonPrefsHelper>) linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", BaseCheckService.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", BaseCheckService.class, getClass().getClassLoader());
    checkAppUpdateUtil = (Binding<CheckAppUpdateUtil>) linker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil", BaseCheckService.class, getClass().getClassLoader());
    netWorkHelper = (Binding<NetWorkHelper>) linker.requestBinding("com.brivivan.android.pc.base.NetWorkHelper", BaseCheckService.class, getClass().getClassLoader());
    randomTimeUtil = (Binding<RandomTimeUtil>) linker.requestBinding("com.brivivan.android.pc.utils.RandomTimeUtil", BaseCheckService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(updateStorage);
    injectMembersBindings.add(appUpdateIgnoreDao);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(timeZone);
    injectMembersBindings.add(downLoadStatHttpHandler);
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(appUpdateHttpHandler);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(prefsHelper);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(checkAppUpdateUtil);
    injectMembersBindings.add(netWorkHelper);
    injectMembersBindings.add(randomTimeUtil);
  }

  @Override
  public BaseCheckService get() {
    // Uses the no-argument constructor, so every dependency arrives through injectMembers below.
    BaseCheckService result = new BaseCheckService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseCheckService object) {
    // Each get asks its binding for a value; whether that value is shared depends on how the graph
    // provides that type, not on this adapter.
    object.updateStorage = updateStorage.get();
    object.appUpdateIgnoreDao = appUpdateIgnoreDao.get();
    object.deviceHelper = deviceHelper.get();
    object.timeZone = timeZone.get();
    object.downLoadStatHttpHandler = downLoadStatHttpHandler.get();
    object.downloadManager = downloadManager.get();
    object.appUpdateHttpHandler = appUpdateHttpHandler.get();
    object.packageManager = packageManager.get();
    object.prefsHelper = prefsHelper.get();
    object.downloadStorage = downloadStorage.get();
    object.checkAppUpdateUtil = checkAppUpdateUtil.get();
    object.netWorkHelper = netWorkHelper.get();
    // The service is fully injected only after all thirteen assignments run. A get that throws
    // leaves the earlier fields already set.
    object.randomTimeUtil = randomTimeUtil.get();
  }
}
