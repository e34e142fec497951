/*
 * Fills the @Inject fields of an existing BannerItemView for the Dagger 1 runtime. The linker
 * first calls attach, which looks up one binding per field by its string key. getDependencies then
 * reports those bindings so the graph can link and check them. injectMembers finally copies each
 * binding's current value into the matching field. attach must therefore run before injectMembers,
 * or every binding field is still null.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.BannerHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.UpdateViewAction;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.MembersInjector} implementation for {@link BannerItemView}.
 */
public final class BannerItemView$$InjectAdapter extends Binding<BannerItemView>
    implements MembersInjector<BannerItemView> {
  private Binding<MainActivity> mainActivity;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  /**
   * Two bindings of the same type are told apart only by key: bannerImageOptions uses the
   * Named("banner") qualifier and defaultImageOptions the plain type key, so they can resolve to
   * different DisplayImageOptions instances.
   */
  private Binding<DisplayImageOptions> bannerImageOptions;
  private Binding<DisplayImageOptions> defaultImageOptions;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<Banners> banners;
  private Binding<BannerHttpHandler> bannerHttpHandler;
  private Binding<AppUpdateHttpHandler> appUpdateHttpHandler;
  private Binding<PackageManager> packageManager;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<AppManager> appManager;
  private Binding<UpdateStorage> updateStorage;
  private Binding<UpdateViewAction> updateViewAction;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<WindowManager> windowManager;
  private Binding<SupportDownloadManager> supportDownloadManager;
  private Binding<TalkingDataHelper> talkingDataHelper;

  /**
   * Passes null as the provide key and a "members/" key, so this binding only injects into a
   * BannerItemView created elsewhere and never constructs one; NOT_SINGLETON means no instance is
   * kept by this binding.
   */
  public BannerItemView$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.banner.BannerItemView", NOT_SINGLETON, BannerItemView.class);
  }

  /**
   * Each key is the fully qualified type name, prefixed with the qualifier annotation when the
   * field has one; BannerItemView.class is passed as the requester so a missing binding is
   * reported against it, and this adapter's class loader is used to load the keyed classes.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mainActivity = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", BannerItemView.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", BannerItemView.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", BannerItemView.class, getClass().getClassLoader());
    // The qualifier prefix must match the @Named value on the field exactly; any other string
    // requests an unrelated binding.
    bannerImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", BannerItemView.class, getClass().getClassLoader());
    defaultImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", BannerItemView.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", BannerItemView.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", BannerItemView.class, getClass().getClassLoader());
    banners = (Binding<Banners>) linker.requestBinding("com.brivivan.android.pc.storage.beans.Banners", BannerItemView.class, getClass().getClassLoader());
    bannerHttpHandler = (Binding<BannerHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.BannerHttpHandler", BannerItemView.class, getClass().getClassLoader());
    appUpdateHttpHandler = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", BannerItemView.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", BannerItemView.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", BannerItemView.class, getClass().getClassLoader());
    appManager = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", BannerItemView.class, getClass().getClassLoader());
    updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", BannerItemView.class, getClass().getClassLoader());
    updateViewAction = (Binding<UpdateViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.UpdateViewAction", BannerItemView.class, getClass().getClassLoader());
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", BannerItemView.class, getClass().getClassLoader());
    windowManager = (Binding<WindowManager>) linker.requestBinding("android.view.WindowManager", BannerItemView.class, getClass().getClassLoader());
    supportDownloadManager = (Binding<SupportDownloadManager>) linker.requestBinding("com.garlator.downloads.SupportDownloadManager", BannerItemView.class, getClass().getClassLoader());
    talkingDataHelper = (Binding<TalkingDataHelper>) linker.requestBinding("com.brivivan.android.pc.base.TalkingDataHelper", BannerItemView.class, getClass().getClassLoader());
  }

  /**
   * All nineteen bindings go into injectMembersBindings and none into getBindings, because this
   * adapter never provides instances and only needs the values while injecting.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mainActivity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(bannerImageOptions);
    injectMembersBindings.add(defaultImageOptions);
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(banners);
    injectMembersBindings.add(bannerHttpHandler);
    injectMembersBindings.add(appUpdateHttpHandler);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(appManager);
    injectMembersBindings.add(updateStorage);
    injectMembersBindings.add(updateViewAction);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(windowManager);
    injectMembersBindings.add(supportDownloadManager);
    injectMembersBindings.add(talkingDataHelper);
  }

  /**
   * Calls get() on each linked binding in field order with no null checks, so calling this before
   * attach throws NullPointerException on the first field.
   */
  @Override
  public void injectMembers(BannerItemView object) {
    // Fields are assigned directly, so BannerItemView must keep these fields non-private and under
    // these names, or this adapter no longer compiles.
    object.mainActivity = mainActivity.get();
    object.imageLoader = imageLoader.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.bannerImageOptions = bannerImageOptions.get();
    object.defaultImageOptions = defaultImageOptions.get();
    object.downloadManager = downloadManager.get();
    object.downloadStorage = downloadStorage.get();
    object.banners = banners.get();
    object.bannerHttpHandler = bannerHttpHandler.get();
    object.appUpdateHttpHandler = appUpdateHttpHandler.get();
    object.packageManager = packageManager.get();
    object.deviceHelper = deviceHelper.get();
    object.appManager = appManager.get();
    object.updateStorage = updateStorage.get();
    object.updateViewAction = updateViewAction.get();
    object.layoutInflater = layoutInflater.get();
    object.windowManager = windowManager.get();
    object.supportDownloadManager = supportDownloadManager.get();
    object.talkingDataHelper = talkingDataHelper.get();
  }
}
