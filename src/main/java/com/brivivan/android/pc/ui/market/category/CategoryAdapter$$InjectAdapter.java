/*
 * Lets Dagger 1 create CategoryAdapter instances and fill their fields. attach looks up bindings
 * by key string for the image loader, its loading listener, the display options and the Context.
 * getDependencies reports all four as members dependencies for linking. get builds an adapter with
 * the no-arg constructor and passes it to injectMembers, which sets each field from its binding.
 * attach must come first, because the binding fields stay null until it runs.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CategoryAdapter$$InjectAdapter extends Binding<CategoryAdapter>
    implements Provider<CategoryAdapter>, MembersInjector<CategoryAdapter> {
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<Context> context;

  public CategoryAdapter$$InjectAdapter() {
    // Not a singleton: each get call returns a new adapter with its own category data.
    super("com.brivivan.android.pc.ui.market.category.CategoryAdapter", "members/com.brivivan.android.pc.ui.market.category.CategoryAdapter", false, com.brivivan.android.pc.ui.market.category.CategoryAdapter.class);
  }
  @Override
  public void attach(Linker linker) {
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", com.brivivan.android.pc.ui.market.category.CategoryAdapter.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", com.brivivan.android.pc.ui.market.category.CategoryAdapter.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", com.brivivan.android.pc.ui.market.category.CategoryAdapter.class, getClass().getClassLoader());
    // Whichever Context the graph binds here is the one that rows are later inflated with.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", com.brivivan.android.pc.ui.market.category.CategoryAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set, since they are needed to fill fields rather than to call a
    // constructor.
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(context);
  }

  @Override
  public com.brivivan.android.pc.ui.market.category.CategoryAdapter get() {
    com.brivivan.android.pc.ui.market.category.CategoryAdapter result = new com.brivivan.android.pc.ui.market.category.CategoryAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.brivivan.android.pc.ui.market.category.CategoryAdapter object) {
    // No supertype call follows, because BaseAdapter has no injected members to fill.
    object.imageLoader = imageLoader.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.displayImageOptions = displayImageOptions.get();
    object.context = context.get();
  }

}
