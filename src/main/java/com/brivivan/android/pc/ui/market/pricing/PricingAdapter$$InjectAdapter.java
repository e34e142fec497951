/*
 * Builds PricingAdapter objects for the Dagger object graph and fills their injected fields. The
 * linker first calls attach, which resolves one binding per dependency, and then getDependencies,
 * which reports them. The Context feeds the constructor and the other ten feed fields. get
 * constructs an adapter from the Context and passes it to injectMembers, which copies each
 * resolved value into the matching package-private field. Both get and injectMembers therefore
 * work only after attach has run.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as binding, members injector and provider at once, so the graph can either create a
 * PricingAdapter or fill the fields of one it did not create.
 */
public final class PricingAdapter$$InjectAdapter extends Binding<PricingAdapter>
  implements MembersInjector<PricingAdapter>, Provider<PricingAdapter>
{
  /**
   * Feeds the constructor, while the other ten bindings feed fields; all of them stay null until
   * attach runs, and get and injectMembers read them without checks.
   */
  private Binding<Context> contextBinding;
  private Binding<AppsStorage> appsStorageBinding;
  private Binding<MyDownloadManager> downloadManagerBinding;
  private Binding<DownloadStorage> downloadStorageBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<SimpleImageLoadingListener> imageLoadingListenerBinding;
  private Binding<DisplayImageOptions> displayImageOptionsBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<FormatHelper> formatHelperBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AppManager> appManagerBinding;

  public PricingAdapter$$InjectAdapter()
  {
    // The first key resolves to a full instance and the members/ key only fills fields; get itself
    // constructs a new adapter on every call.
    super("com.brivivan.android.pc.ui.market.pricing.PricingAdapter", "members/com.brivivan.android.pc.ui.market.pricing.PricingAdapter", false, PricingAdapter.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    // Each key is the type's fully qualified name, with PricingAdapter given as the class that
    // requires it and this class's loader used to find the binding.
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", PricingAdapter.class, getClass().getClassLoader());
    // The Named(Pricing) qualifier is part of the key, so only a binding registered under that
    // same qualifier satisfies it; PricingFragment requests the identical key.
    this.appsStorageBinding = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=Pricing)/com.brivivan.android.pc.storage.AppsStorage", PricingAdapter.class, getClass().getClassLoader());
    this.downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", PricingAdapter.class, getClass().getClassLoader());
    this.downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", PricingAdapter.class, getClass().getClassLoader());
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", PricingAdapter.class, getClass().getClassLoader());
    this.imageLoadingListenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", PricingAdapter.class, getClass().getClassLoader());
    this.displayImageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", PricingAdapter.class, getClass().getClassLoader());
    this.mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", PricingAdapter.class, getClass().getClassLoader());
    this.formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", PricingAdapter.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", PricingAdapter.class, getClass().getClassLoader());
    this.appManagerBinding = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", PricingAdapter.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Context goes into getBindings because get needs it for the constructor; every other binding
    // is needed only by injectMembers.
    getBindings.add(this.contextBinding);
    injectMembersBindings.add(this.appsStorageBinding);
    injectMembersBindings.add(this.downloadManagerBinding);
    injectMembersBindings.add(this.downloadStorageBinding);
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.imageLoadingListenerBinding);
    injectMembersBindings.add(this.displayImageOptionsBinding);
    injectMembersBindings.add(this.mainActivityBinding);
    injectMembersBindings.add(this.formatHelperBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.appManagerBinding);
  }

  @Override
  public final PricingAdapter get()
  {
    // Constructor first, fields second: the adapter's constructor already reads the Context, while
    // its injected fields are still null at that point.
    PricingAdapter result = new PricingAdapter(this.contextBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(PricingAdapter object)
  {
    // Values are fetched from the bindings on each call, so whether two adapters share an instance
    // depends on how each binding provides it.
    object.appsStorage = this.appsStorageBinding.get();
    object.downloadManager = this.downloadManagerBinding.get();
    object.downloadStorage = this.downloadStorageBinding.get();
    object.imageLoader = this.imageLoaderBinding.get();
    object.imageLoadingListener = this.imageLoadingListenerBinding.get();
    object.displayImageOptions = this.displayImageOptionsBinding.get();
    object.mainActivity = this.mainActivityBinding.get();
    object.formatHelper = this.formatHelperBinding.get();
    object.deviceHelper = this.deviceHelperBinding.get();
    object.appManager = this.appManagerBinding.get();
  }
}
