/*
 * Supplies AppDetailGroupAdapter instances to a Dagger object graph and fills their injected
 * fields. attach looks up one binding per dependency by key string through the Linker, and
 * getDependencies reports those bindings as members-injection dependencies. get builds a new
 * adapter and passes it to injectMembers, which reads every binding. attach must run before get or
 * injectMembers, since the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<AppDetailGroupAdapter>} implementation
 * which uses Dagger's runtime injection.
 */
public final class AppDetailGroupAdapter$$InjectAdapter extends Binding<AppDetailGroupAdapter> implements MembersInjector<AppDetailGroupAdapter>, Provider<AppDetailGroupAdapter> {
  /**
   * Bindings cached by attach; each one matches one injected field of the adapter and is read by
   * injectMembers.
   */
  private Binding<AppDetailActivity> activityBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  /**
   * Looked up under the key carrying the Named "user" qualifier, so it is a separate binding from
   * optionsBinding even though both give DisplayImageOptions.
   */
  private Binding<DisplayImageOptions> userOptionsBinding;
  private Binding<DisplayImageOptions> optionsBinding;
  private Binding<FormatHelper> formatHelperBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<PackageManager> packageManagerBinding;

  public AppDetailGroupAdapter$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false means
    // the binding is not marked singleton, so each get call yields a new adapter.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailGroupAdapter", "members/com.brivivan.android.pc.ui.market.detail.AppDetailGroupAdapter", false, AppDetailGroupAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the adapter class as the one requiring the binding and passes this
    // class's loader.
    activityBinding = (Binding<AppDetailActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppDetailActivity", AppDetailGroupAdapter.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppDetailGroupAdapter.class, getClass().getClassLoader());
    userOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailGroupAdapter.class, getClass().getClassLoader());
    optionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailGroupAdapter.class, getClass().getClassLoader());
    formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppDetailGroupAdapter.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppDetailGroupAdapter.class, getClass().getClassLoader());
    packageManagerBinding = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", AppDetailGroupAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into the get set, because the adapter's
    // fields take them rather than its constructor.
    injectMembersBindings.add(activityBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(userOptionsBinding);
    injectMembersBindings.add(optionsBinding);
    injectMembersBindings.add(formatHelperBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(packageManagerBinding);
  }

  @Override
  public AppDetailGroupAdapter get() {
    // The no-argument constructor runs first and the fields are filled afterwards, so they are
    // null until injectMembers returns.
    AppDetailGroupAdapter result = new AppDetailGroupAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppDetailGroupAdapter object) {
    // Each field takes whatever its binding's get returns; whether that object is new or shared
    // depends on that binding's own scope.
    object.activity = activityBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.userImageOptions = userOptionsBinding.get();
    object.imageOptions = optionsBinding.get();
    object.formatHelper = formatHelperBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.packageManager = packageManagerBinding.get();
  }
}
