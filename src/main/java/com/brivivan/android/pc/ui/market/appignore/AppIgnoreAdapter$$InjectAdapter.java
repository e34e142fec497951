/*
 * Lets the Dagger object graph build and fill AppIgnoreAdapter instances. The linker first calls
 * attach, which looks up one binding per injected field by its fully qualified type name.
 * getDependencies then reports those bindings so the graph can be checked. get and injectMembers
 * afterwards pull a value from each binding into the adapter's package-visible fields. attach must
 * run before get or injectMembers, because the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.UpdateStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector and provider for {@link AppIgnoreAdapter}.
 */
public final class AppIgnoreAdapter$$InjectAdapter extends Binding<AppIgnoreAdapter> implements Provider<AppIgnoreAdapter>, MembersInjector<AppIgnoreAdapter> {
  private Binding<UpdateStorage> updateStorage;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<FormatHelper> formatHelper;
  private Binding<AppIgnoreActivity> activity;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<PackageManager> packageManager;

  public AppIgnoreAdapter$$InjectAdapter() {
    // The first key lets the graph provide AppIgnoreAdapter through its @Inject constructor, and
    // the members/ key lets it inject fields into an instance built elsewhere. The false argument
    // marks the binding as not a singleton, so each get builds a new adapter.
    super("com.brivivan.android.pc.ui.market.appignore.AppIgnoreAdapter", "members/com.brivivan.android.pc.ui.market.appignore.AppIgnoreAdapter", false, com.brivivan.android.pc.ui.market.appignore.AppIgnoreAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a plain type name with no qualifier. AppIgnoreAdapter is passed as the
    // requesting class, and this class's loader is used to resolve the type.
    updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", AppIgnoreAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppIgnoreAdapter.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppIgnoreAdapter.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppIgnoreAdapter.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppIgnoreAdapter.class, getClass().getClassLoader());
    // The activity is resolved like any other key, so the graph needs a binding for
    // AppIgnoreActivity, for example one that a module contributes.
    activity = (Binding<AppIgnoreActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity", AppIgnoreAdapter.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppIgnoreAdapter.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", AppIgnoreAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve bindings for a type's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight bindings go to the members set and none to getBindings, because the adapter takes
    // its dependencies through fields and its constructor has no parameters.
    injectMembersBindings.add(updateStorage);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(formatHelper);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(packageManager);
  }

  /**
   * Used internally to provide injectable instances.
   */
  @Override
  public AppIgnoreAdapter get() {
    // Construction and field injection happen together, so a provided adapter has every field set
    // before any BaseAdapter method reads it.
    AppIgnoreAdapter result = new AppIgnoreAdapter();
    injectMembers(result);
    return result;
  }

  private AppIgnoreAdapter createAdapter() {
    AppIgnoreAdapter appIgnoreAdapter = new AppIgnoreAdapter();
    injectMembers(appIgnoreAdapter);
    return appIgnoreAdapter;
  }

  /**
   * Used internally to inject members. This method is exposed publicly.
   */
  @Override
  public void injectMembers(AppIgnoreAdapter object) {
    // Each get() asks its binding for a value at this moment; for a type not bound as a singleton,
    // that value may be a fresh object for each adapter.
    object.updateStorage = updateStorage.get();
    object.imageLoader = imageLoader.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.displayImageOptions = displayImageOptions.get();
    object.formatHelper = formatHelper.get();
    object.activity = activity.get();
    object.deviceHelper = deviceHelper.get();
    object.packageManager = packageManager.get();
  }
}
