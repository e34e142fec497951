/*
 * Dagger binding that creates and fills AppManagerAdapter instances. attach resolves a binding for
 * each dependency from its key string, and getDependencies reports them to the graph. The Context
 * binding is needed to construct the adapter, while every other binding serves member injection.
 * get() builds the adapter from the Context, then injectMembers assigns each field and passes the
 * object to the superclass binding. Because the binding is NOT_SINGLETON, each get() returns a new
 * adapter.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public final class AppManagerAdapter$$InjectAdapter extends Binding<AppManagerAdapter> implements Provider<AppManagerAdapter>, MembersInjector<AppManagerAdapter> {
  /**
   * Each field is null until attach sets it, so get and injectMembers must only be called after
   * linking.
   */
  private Binding<AppManagerActivityV2> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<PackageManager> packageManager;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<DownLoadStatHttpHandler> statHttpHandler;
  private Binding<AppManager> appManager;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<Context> context;
  private Binding<SectionedBaseAdapter> supertype;

  public AppManagerAdapter$$InjectAdapter() {
    // Registers the plain key used for provision and the members/ key used for field injection,
    // and marks the binding as not a singleton.
    super("com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerAdapter", "members/com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerAdapter", NOT_SINGLETON, AppManagerAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names, so each one must match the key under which the graph
    // provides that type.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AppManagerAdapter.class, getClass().getClassLoader());
    activity = (Binding<AppManagerActivityV2>) linker.requestBinding("com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2", AppManagerAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppManagerAdapter.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppManagerAdapter.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppManagerAdapter.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppManagerAdapter.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", AppManagerAdapter.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AppManagerAdapter.class, getClass().getClassLoader());
    statHttpHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", AppManagerAdapter.class, getClass().getClassLoader());
    appManager = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", AppManagerAdapter.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppManagerAdapter.class, getClass().getClassLoader());
    // Requested under the members/ key because only member injection of the superclass is needed,
    // never its construction.
    supertype = (Binding<SectionedBaseAdapter>) linker.requestBinding("members/za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter", AppManagerAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context goes into getBindings because the constructor needs it; the rest are needed only
    // when fields are injected.
    getBindings.add(context);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(statHttpHandler);
    injectMembersBindings.add(appManager);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AppManagerAdapter get() {
    // Construction uses only the Context, and every injected field is filled afterwards, so the
    // adapter's constructor cannot rely on those fields.
    AppManagerAdapter result = new AppManagerAdapter(context.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppManagerAdapter object) {
    // Assignments mirror the adapter's @Inject fields one to one, and injection into the
    // superclass members comes last.
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.downloadStorage = downloadStorage.get();
    object.displayImageOptions = displayImageOptions.get();
    object.packageManager = packageManager.get();
    object.downloadManager = downloadManager.get();
    object.statHttpHandler = statHttpHandler.get();
    object.appManager = appManager.get();
    object.deviceHelper = deviceHelper.get();
    supertype.injectMembers(object);
  }

}
