/*
 * Dagger binding for AppGiftFragment. It fills the fragment's market API, gift adapter and image
 * loader, then passes the same fragment to the MyExProgressFragment members binding so the
 * superclass's injected fields are filled too. attach must run before get or injectMembers,
 * because those read the bindings it stores.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppGiftFragment$$InjectAdapter extends Binding<AppGiftFragment>
  implements MembersInjector<AppGiftFragment>, Provider<AppGiftFragment>
{
  private Binding<MarketApi> marketApiBinding;
  private Binding<AppGiftAdapter> adapterBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<MyExProgressFragment> parentBinding;

  public AppGiftFragment$$InjectAdapter()
  {
    super("com.brivivan.android.pc.ui.market.detail.AppGiftFragment", "members/com.brivivan.android.pc.ui.market.detail.AppGiftFragment", false, AppGiftFragment.class);
  }

  public final void attach(Linker linker)
  {
    this.marketApiBinding = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", AppGiftFragment.class, getClass().getClassLoader());
    // Each get on this binding yields a new AppGiftAdapter, because the adapter binding is not a
    // singleton.
    this.adapterBinding = (Binding<AppGiftAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppGiftAdapter", AppGiftFragment.class, getClass().getClassLoader());
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppGiftFragment.class, getClass().getClassLoader());
    // Requested by members key, with mustHaveInjections false and library true. A superclass with
    // no injectable fields is therefore accepted, and this binding is not flagged as unused.
    this.parentBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppGiftFragment.class, getClass().getClassLoader(), false, true);
  }

  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.marketApiBinding);
    injectMembersBindings.add(this.adapterBinding);
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.parentBinding);
  }

  public final AppGiftFragment get()
  {
    // Constructs the fragment with its no-arg constructor, then injects it exactly as an existing
    // instance would be.
    AppGiftFragment fragment = new AppGiftFragment();
    injectMembers(fragment);
    return fragment;
  }

  public final void injectMembers(AppGiftFragment fragment)
  {
    fragment.marketApi = this.marketApiBinding.get();
    fragment.adapter = this.adapterBinding.get();
    fragment.imageLoader = this.imageLoaderBinding.get();
    // The superclass's members are injected last, after this class's own three fields.
    this.parentBinding.injectMembers(fragment);
  }
}
