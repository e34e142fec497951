/*
 * Dagger binding that builds and field-injects AppGiftAdapter. attach must run first: it asks the
 * linker for bindings for the activity, image loader, display options and loading listener.
 * getDependencies reports those four bindings to the graph. get constructs an adapter with the
 * no-arg constructor and fills its four fields through injectMembers, which can also fill an
 * adapter that already exists.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppGiftAdapter$$InjectAdapter extends Binding<AppGiftAdapter>
  implements MembersInjector<AppGiftAdapter>, Provider<AppGiftAdapter>
{
  private Binding<AppGiftListActivity> activityBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<DisplayImageOptions> displayOptionsBinding;
  private Binding<SimpleImageLoadingListener> listenerBinding;

  public AppGiftAdapter$$InjectAdapter()
  {
    // The provide key and members key both name AppGiftAdapter. The false flag means the binding
    // is not a singleton, so each get creates a new adapter.
    super("com.brivivan.android.pc.ui.market.detail.AppGiftAdapter", "members/com.brivivan.android.pc.ui.market.detail.AppGiftAdapter", false, AppGiftAdapter.class);
  }

  public final void attach(Linker linker)
  {
    // Each request passes AppGiftAdapter as the requiring class, so a missing binding is reported
    // against the adapter. The activity here is the one supplied by AppGiftActivityModule.
    this.activityBinding = (Binding<AppGiftListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppGiftListActivity", AppGiftAdapter.class, getClass().getClassLoader());
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppGiftAdapter.class, getClass().getClassLoader());
    this.displayOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppGiftAdapter.class, getClass().getClassLoader());
    this.listenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppGiftAdapter.class, getClass().getClassLoader());
  }

  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All four bindings go into injectMembersBindings, not getBindings, because they fill fields
    // and are not constructor arguments.
    injectMembersBindings.add(this.activityBinding);
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.displayOptionsBinding);
    injectMembersBindings.add(this.listenerBinding);
  }

  public final AppGiftAdapter get()
  {
    AppGiftAdapter adapter = new AppGiftAdapter();
    injectMembers(adapter);
    return adapter;
  }

  public final void injectMembers(AppGiftAdapter adapter)
  {
    // Values are resolved from the bindings on every call. The activity binding returns the same
    // singleton activity each time, and the other three depend on how their own bindings are
    // scoped.
    adapter.activity = this.activityBinding.get();
    adapter.imageLoader = this.imageLoaderBinding.get();
    adapter.displayOptions = this.displayOptionsBinding.get();
    adapter.imageLoadingListener = this.listenerBinding.get();
  }
}
