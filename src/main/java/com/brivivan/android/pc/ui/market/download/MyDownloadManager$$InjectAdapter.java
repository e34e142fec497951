/*
 * Fills each @Inject field of MyDownloadManager for the dependency-injection linker. attach looks
 * up one binding per field by the fully qualified name of the field's type, and getDependencies
 * reports all eleven bindings as members-injection dependencies. get builds an instance with the
 * no-argument constructor and then fills it through injectMembers. attach must run before get or
 * injectMembers, because until then every binding field is null and each get() call on it would
 * throw.
 */
package com.brivivan.android.pc.ui.market.download;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyDownloadManager$$InjectAdapter
  extends Binding<MyDownloadManager>
  implements MembersInjector<MyDownloadManager>, Provider<MyDownloadManager>
{
  /**
   * One binding per injected field of MyDownloadManager. Each is assigned only in attach.
   */
  private Binding<DeviceHelper> deviceHelper;
  private Binding<Context> context;
  private Binding<SupportDownloadManager> downloadManager;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<UpdateStorage> updateStorage;
  private Binding<ConfigHelper> configHelper;
  private Binding<PackageManager> packageManager;
  private Binding<FormatHelper> formatHelper;
  private Binding<AppManager> appManager;
  private Binding<DownLoadStatHttpHandler> statHandler;
  private Binding<CommonPrefsHelper> prefsHelper;
  
  public MyDownloadManager$$InjectAdapter()
  {
    // The first key provides the type and the second, with the members/ prefix, injects its
    // fields. The false argument declares this binding as not a singleton, and
    // MyDownloadManager.class is recorded as the class that needs it.
    super("com.brivivan.android.pc.ui.market.download.MyDownloadManager", "members/com.brivivan.android.pc.ui.market.download.MyDownloadManager", false, MyDownloadManager.class);
  }
  
  @Override
  public void attach(Linker linker)
  {
    // Each request names MyDownloadManager as the requester and uses this adapter's class loader.
    // A key must match the type's fully qualified name exactly, or the linker cannot find a
    // binding for it.
    this.downloadManager = (Binding<SupportDownloadManager>) linker.requestBinding("com.garlator.downloads.SupportDownloadManager", MyDownloadManager.class, getClass().getClassLoader());
    this.downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", MyDownloadManager.class, getClass().getClassLoader());
    this.context = (Binding<Context>) linker.requestBinding("android.content.Context", MyDownloadManager.class, getClass().getClassLoader());
    this.statHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", MyDownloadManager.class, getClass().getClassLoader());
    this.packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", MyDownloadManager.class, getClass().getClassLoader());
    this.deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", MyDownloadManager.class, getClass().getClassLoader());
    this.formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", MyDownloadManager.class, getClass().getClassLoader());
    this.configHelper = (Binding<ConfigHelper>) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", MyDownloadManager.class, getClass().getClassLoader());
    this.appManager = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", MyDownloadManager.class, getClass().getClassLoader());
    this.updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", MyDownloadManager.class, getClass().getClassLoader());
    this.prefsHelper = (Binding<CommonPrefsHelper>) linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", MyDownloadManager.class, getClass().getClassLoader());
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Only the members-injection set is filled and getBindings stays empty, because get builds the
    // object with a no-argument constructor and every dependency arrives through a field.
    injectMembersBindings.add(this.downloadManager);
    injectMembersBindings.add(this.downloadStorage);
    injectMembersBindings.add(this.context);
    injectMembersBindings.add(this.statHandler);
    injectMembersBindings.add(this.packageManager);
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.formatHelper);
    injectMembersBindings.add(this.configHelper);
    injectMembersBindings.add(this.appManager);
    injectMembersBindings.add(this.updateStorage);
    injectMembersBindings.add(this.prefsHelper);
  }
  
  @Override
  public MyDownloadManager get()
  {
    // The object is complete only after injectMembers returns. Until then all eleven of its
    // injected fields are null.
    MyDownloadManager result = new MyDownloadManager();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(MyDownloadManager object)
  {
    // Assigns the fields directly, so the matching fields in MyDownloadManager must not be
    // private. Each value comes from that binding's own get().
    object.downloadManager = this.downloadManager.get();
    object.downloadStorage = this.downloadStorage.get();
    object.context = this.context.get();
    object.statHandler = this.statHandler.get();
    object.packageManager = this.packageManager.get();
    object.deviceHelper = this.deviceHelper.get();
    object.formatHelper = this.formatHelper.get();
    object.configHelper = this.configHelper.get();
    object.appManager = this.appManager.get();
    object.updateStorage = this.updateStorage.get();
    object.prefsHelper = this.prefsHelper.get();
  }
}
