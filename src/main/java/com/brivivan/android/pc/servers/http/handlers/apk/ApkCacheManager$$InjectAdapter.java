/*
 * Tells the injector how to build an ApkCacheManager and fill its six @Inject fields. attach runs
 * first and resolves a binding for each field by its type key. getDependencies then reports those
 * bindings as member-injection needs. get and injectMembers read the bindings that attach set up,
 * so they must run after it. The true flag in the constructor marks the binding singleton,
 * matching @Singleton on the class.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.db.AppCacheDao;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ApkCacheManager$$InjectAdapter extends Binding<ApkCacheManager> implements Provider<ApkCacheManager>, MembersInjector<ApkCacheManager> {
  private Binding<Lazy<ApkCacheThread>> cacheThread;
  private Binding<Context> context;
  private Binding<PackageManager> packageManager;
  private Binding<AppCacheDao> appCacheDao;
  private Binding<ApkCacheHelper> apkCacheHelper;
  private Binding<InstalledStorage> installedStorage;

  public ApkCacheManager$$InjectAdapter() {
    super("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", "members/com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", true, ApkCacheManager.class);
  }

@Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key asks for Lazy of ApkCacheThread, so the manager gets a handle, and the thread object
    // is made only when get is first called on it.
    cacheThread = (Binding<Lazy<ApkCacheThread>>) linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheThread>", ApkCacheManager.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ApkCacheManager.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", ApkCacheManager.class, getClass().getClassLoader());
    appCacheDao = (Binding<AppCacheDao>) linker.requestBinding("com.brivivan.db.AppCacheDao", ApkCacheManager.class, getClass().getClassLoader());
    apkCacheHelper = (Binding<ApkCacheHelper>) linker.requestBinding("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheHelper", ApkCacheManager.class, getClass().getClassLoader());
    installedStorage = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", ApkCacheManager.class, getClass().getClassLoader());
  }

@Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set because the manager is filled through its fields, not
    // through constructor arguments.
    injectMembersBindings.add(cacheThread);
    injectMembersBindings.add(context);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(appCacheDao);
    injectMembersBindings.add(apkCacheHelper);
    injectMembersBindings.add(installedStorage);
  }

@Override
  public ApkCacheManager get() {
    ApkCacheManager result = new ApkCacheManager();
    // The object is built first and its fields are assigned afterwards, so they are still unset
    // while the constructor runs.
    injectMembers(result);
    return result;
  }

@Override
  public void injectMembers(ApkCacheManager object) {
    // The fields are package-private, which lets this adapter in the same package assign them
    // directly.
    object.cacheThread = cacheThread.get();
    object.context = context.get();
    object.packageManager = packageManager.get();
    object.appCacheDao = appCacheDao.get();
    object.apkCacheHelper = apkCacheHelper.get();
    object.installedStorage = installedStorage.get();
  }

}
