/*
 * Supplies SpecialListAdapter instances to a Dagger object graph and fills their five injected
 * fields. attach resolves one binding per field by key through the Linker, and getDependencies
 * reports those bindings so the graph can validate them. get builds a fresh adapter with the
 * no-argument constructor and then runs injectMembers. attach must run before get or
 * injectMembers, because both read the binding fields it sets.
 */
package com.brivivan.android.pc.ui.market.special;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.SpecialListStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates a SpecialListAdapter and injects its fields.
 */
public final class SpecialListAdapter$$InjectAdapter extends Binding<SpecialListAdapter>
    implements Provider<SpecialListAdapter>, MembersInjector<SpecialListAdapter> {
  /**
   * Each binding field is set in attach and stays null until then, so calling get or injectMembers
   * earlier fails on a null binding.
   */
  private Binding<SpecialListStorage> storageBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<SimpleImageLoadingListener> imageLoadingListenerBinding;
  private Binding<DisplayImageOptions> displayOptionsBinding;
  private Binding<Activity> activityBinding;

  public SpecialListAdapter$$InjectAdapter() {
    // The two keys are the provide key and the members key, which carries the "members/" prefix;
    // false marks the binding as not a singleton, so each get returns a new adapter.
    super("com.brivivan.android.pc.ui.market.special.SpecialListAdapter", "members/com.brivivan.android.pc.ui.market.special.SpecialListAdapter", false, SpecialListAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified type name, and SpecialListAdapter.class is passed as the type
    // that requires the binding.
    storageBinding = (Binding<SpecialListStorage>) linker.requestBinding("com.brivivan.android.pc.storage.SpecialListStorage", SpecialListAdapter.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", SpecialListAdapter.class, getClass().getClassLoader());
    imageLoadingListenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", SpecialListAdapter.class, getClass().getClassLoader());
    displayOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", SpecialListAdapter.class, getClass().getClassLoader());
    activityBinding = (Binding<Activity>) linker.requestBinding("android.app.Activity", SpecialListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members set and none into the get set, because the adapter is
    // built with a no-argument constructor and receives everything through field injection.
    injectMembersBindings.add(storageBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(imageLoadingListenerBinding);
    injectMembersBindings.add(displayOptionsBinding);
    injectMembersBindings.add(activityBinding);
  }

  @Override
  public SpecialListAdapter get() {
    SpecialListAdapter result = new SpecialListAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SpecialListAdapter object) {
    // Plain assignment works only because the adapter's fields are package-private and this class
    // sits in the same package; making them private breaks it.
    object.storage = storageBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.imageLoadingListener = imageLoadingListenerBinding.get();
    object.displayOptions = displayOptionsBinding.get();
    object.activity = activityBinding.get();
  }
}
