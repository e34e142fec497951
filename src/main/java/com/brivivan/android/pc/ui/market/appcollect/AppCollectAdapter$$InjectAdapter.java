/*
 * Dagger binding that creates and field-injects AppCollectAdapter. attach asks the linker for one
 * binding per injected field, and getDependencies reports all ten as members-injection
 * dependencies so the graph can check and link them. get builds an adapter with its no-argument
 * constructor and then fills its fields through injectMembers. attach must run before get or
 * injectMembers, since the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-field type help class
 * for {@link com.brivivan.android.pc.ui.market.appcollect.AppCollectAdapter} that is
 * used by the {@link dagger.ObjectGraph} to inject the fields.
 */
public final class AppCollectAdapter$$InjectAdapter extends Binding<AppCollectAdapter> implements MembersInjector<AppCollectAdapter>, Provider<AppCollectAdapter> {
  /**
   * Each field is the linked binding for the adapter field of the same name, filled by attach and
   * read in injectMembers.
   */
  private Binding<UpdateStorage> updateStorage;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<FormatHelper> formatHelper;
  private Binding<AppCollectActivity> activity;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<PackageManager> packageManager;
  private Binding<BaseViewAction> viewAction;
  private Binding<DownloadStorage> downloadStorage;

  public AppCollectAdapter$$InjectAdapter() {
    // The first key is the provides key and the second the members key; false means the adapter is
    // not a singleton, so every get returns a new instance.
    super("com.brivivan.android.pc.ui.market.appcollect.AppCollectAdapter", "members/com.brivivan.android.pc.ui.market.appcollect.AppCollectAdapter", false, AppCollectAdapter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key is the fully qualified class name of the field's type, and the request names
    // AppCollectAdapter as the requester for error reporting; the AppCollectActivity request is
    // satisfied by the provides binding from AppCollectActivityModule.
    updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", AppCollectAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppCollectAdapter.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppCollectAdapter.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppCollectAdapter.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppCollectAdapter.class, getClass().getClassLoader());
    activity = (Binding<AppCollectActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity", AppCollectAdapter.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppCollectAdapter.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", AppCollectAdapter.class, getClass().getClassLoader());
    viewAction = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", AppCollectAdapter.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppCollectAdapter.class, getClass().getClassLoader());
  }

  /**
   * Every binding goes into injectMembersBindings and none into getBindings, because the adapter
   * has only field injection and a constructor with no parameters.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(updateStorage);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(formatHelper);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(viewAction);
    injectMembersBindings.add(downloadStorage);
  }

  @Override public AppCollectAdapter get() {
    // The plain constructor runs first; the injected fields are null until injectMembers returns.
    AppCollectAdapter result = new AppCollectAdapter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AppCollectAdapter object) {
    // Each get call on a binding supplies the value; a singleton binding such as the activity one
    // returns the same instance every time.
    object.updateStorage = updateStorage.get();
    object.imageLoader = imageLoader.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.displayImageOptions = displayImageOptions.get();
    object.formatHelper = formatHelper.get();
    object.activity = activity.get();
    object.deviceHelper = deviceHelper.get();
    object.packageManager = packageManager.get();
    object.viewAction = viewAction.get();
    object.downloadStorage = downloadStorage.get();
  }
}
