/*
 * Dagger binding that creates and fills GiftUserAdapter. attach resolves one binding per injected
 * field by key, including the GiftStorage qualified with @Named("my"). getDependencies reports
 * those bindings so the graph can link them. get builds a new adapter with the no-arg constructor
 * and fills its fields, and injectMembers fills an adapter that already exists. attach must run
 * before get or injectMembers, because both read the binding fields that attach sets.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftUserAdapter$$InjectAdapter extends Binding<GiftUserAdapter>
  implements MembersInjector<GiftUserAdapter>, Provider<GiftUserAdapter>
{
  private Binding<GiftActivity> activity;
  private Binding<GiftStorage> giftStorage;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DisplayImageOptions> displayImageOptions;

  public GiftUserAdapter$$InjectAdapter()
  {
    // Passing false for singleton means each get() returns a fresh adapter instead of a shared
    // one.
    super("com.brivivan.android.pc.ui.market.giftuser.GiftUserAdapter", "members/com.brivivan.android.pc.ui.market.giftuser.GiftUserAdapter", false, GiftUserAdapter.class);
  }

  public final void attach(Linker paramLinker)
  {
    this.activity = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", GiftUserAdapter.class, getClass().getClassLoader()));
    // The Named prefix in the key ties this field to the "my" GiftStorage, kept apart from any
    // unqualified GiftStorage binding.
    this.giftStorage = ((Binding)paramLinker.requestBinding("@javax.inject.Named(value=my)/com.brivivan.android.pc.storage.GiftStorage", GiftUserAdapter.class, getClass().getClassLoader()));
    this.imageLoader = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", GiftUserAdapter.class, getClass().getClassLoader()));
    this.imageLoadingListener = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", GiftUserAdapter.class, getClass().getClassLoader()));
    this.displayImageOptions = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", GiftUserAdapter.class, getClass().getClassLoader()));
  }

  public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // All five go into the second set, the one used for member injection; the constructor takes no
    // arguments, so nothing else is needed to build an instance.
    paramSet2.add(this.activity);
    paramSet2.add(this.giftStorage);
    paramSet2.add(this.imageLoader);
    paramSet2.add(this.imageLoadingListener);
    paramSet2.add(this.displayImageOptions);
  }

  private GiftUserAdapter createInstance()
  {
    GiftUserAdapter localGiftUserAdapter = new GiftUserAdapter();
    injectFields(localGiftUserAdapter);
    return localGiftUserAdapter;
  }

  private void injectFields(GiftUserAdapter paramGiftUserAdapter)
  {
    // Each binding's get() asks the graph for its value at this moment, so the adapter receives
    // whatever instance each binding supplies at injection time.
    paramGiftUserAdapter.activity = ((GiftActivity)this.activity.get());
    paramGiftUserAdapter.giftStorage = ((GiftStorage)this.giftStorage.get());
    paramGiftUserAdapter.imageLoader = ((ImageLoader)this.imageLoader.get());
    paramGiftUserAdapter.imageLoadingListener = ((SimpleImageLoadingListener)this.imageLoadingListener.get());
    paramGiftUserAdapter.displayImageOptions = ((DisplayImageOptions)this.displayImageOptions.get());
  }

  public final void injectMembers(GiftUserAdapter paramGiftUserAdapter)
  {
    paramGiftUserAdapter.activity = ((GiftActivity)this.activity.get());
    paramGiftUserAdapter.giftStorage = ((GiftStorage)this.giftStorage.get());
    paramGiftUserAdapter.imageLoader = ((ImageLoader)this.imageLoader.get());
    paramGiftUserAdapter.imageLoadingListener = ((SimpleImageLoadingListener)this.imageLoadingListener.get());
    paramGiftUserAdapter.displayImageOptions = ((DisplayImageOptions)this.displayImageOptions.get());
  }

  public final GiftUserAdapter get()
  {
    // Same steps as createInstance: a new adapter on every call, with its fields filled from the
    // linked bindings.
    GiftUserAdapter localGiftUserAdapter = new GiftUserAdapter();
    injectFields(localGiftUserAdapter);
    return localGiftUserAdapter;
  }
}
