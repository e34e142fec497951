/*
 * Creates PricingFragment instances for the object graph and fills their injected fields, with no
 * constructor dependencies. attach resolves five field bindings plus one for the members of the
 * superclass MyExProgressFragment. getDependencies lists all six as field dependencies.
 * injectMembers first sets this class's own fields and then delegates to the superclass binding,
 * so inherited injected fields are filled too.
 */
package com.brivivan.android.pc.ui.market.pricing;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.PricingHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PricingFragment$$InjectAdapter extends Binding<PricingFragment>
  implements MembersInjector<PricingFragment>, Provider<PricingFragment>
{
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<PricingHttpHandler> httpHandlerBinding;
  private Binding<AppsStorage> appsStorageBinding;
  /**
   * Requested by its provide key rather than a members/ key, so the fragment receives a
   * PricingAdapter that is fully constructed through its own binder, Context included.
   */
  private Binding<PricingAdapter> adapterBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<MyExProgressFragment> parentBinding;

  public PricingFragment$$InjectAdapter()
  {
    super("com.brivivan.android.pc.ui.market.pricing.PricingFragment", "members/com.brivivan.android.pc.ui.market.pricing.PricingFragment", false, PricingFragment.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", PricingFragment.class, getClass().getClassLoader());
    this.httpHandlerBinding = (Binding<PricingHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.PricingHttpHandler", PricingFragment.class, getClass().getClassLoader());
    this.appsStorageBinding = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=Pricing)/com.brivivan.android.pc.storage.AppsStorage", PricingFragment.class, getClass().getClassLoader());
    this.adapterBinding = (Binding<PricingAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.pricing.PricingAdapter", PricingFragment.class, getClass().getClassLoader());
    this.mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", PricingFragment.class, getClass().getClassLoader());
    // A members/ key asks only for field injection of the superclass and never for its
    // construction.
    this.parentBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", PricingFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // getBindings stays empty because get calls only the no-argument constructor.
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
    injectMembersBindings.add(this.appsStorageBinding);
    injectMembersBindings.add(this.adapterBinding);
    injectMembersBindings.add(this.mainActivityBinding);
    injectMembersBindings.add(this.parentBinding);
  }

  @Override
  public final PricingFragment get()
  {
    PricingFragment result = new PricingFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(PricingFragment object)
  {
    object.imageLoader = this.imageLoaderBinding.get();
    object.httpHandler = this.httpHandlerBinding.get();
    object.appsStorage = this.appsStorageBinding.get();
    object.adapter = this.adapterBinding.get();
    object.mainActivity = this.mainActivityBinding.get();
    // Runs after this class's own fields are set, so superclass injection comes last.
    this.parentBinding.injectMembers(object);
  }
}
