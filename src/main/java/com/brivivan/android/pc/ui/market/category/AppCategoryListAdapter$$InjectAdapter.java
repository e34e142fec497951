package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.view.LayoutInflater;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for AppCategoryListAdapter: it builds the adapter with the no-arg constructor and
 * fills its eight injected fields.
 */
public final class AppCategoryListAdapter$$InjectAdapter extends Binding<AppCategoryListAdapter> implements MembersInjector<AppCategoryListAdapter>, Provider<AppCategoryListAdapter>
{
  private Binding<SimpleImageLoadingListener> imageListenerBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<DisplayImageOptions> displayOptionsBinding;
  private Binding<AppCategoryList> categoryListBinding;
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<LayoutInflater> layoutInflaterBinding;
  private Binding<MainActivity> mainActivityBinding;

  @Override
  public final AppCategoryListAdapter get()
  {
    AppCategoryListAdapter localAppCategoryListAdapter = new AppCategoryListAdapter();
    // Fields are injected right after construction, so get() never returns an adapter with unset
    // dependencies.
    injectMembers(localAppCategoryListAdapter);
    return localAppCategoryListAdapter;
  }

  @Override
  public final void injectMembers(AppCategoryListAdapter paramAppCategoryListAdapter)
  {
    // Each binding field is null until attach has run; calling injectMembers before linking
    // throws.
    paramAppCategoryListAdapter.imageListener = ((SimpleImageLoadingListener)this.imageListenerBinding.get());
    paramAppCategoryListAdapter.imageLoader = ((ImageLoader)this.imageLoaderBinding.get());
    paramAppCategoryListAdapter.displayOptions = ((DisplayImageOptions)this.displayOptionsBinding.get());
    paramAppCategoryListAdapter.categoryList = ((AppCategoryList)this.categoryListBinding.get());
    paramAppCategoryListAdapter.context = ((Context)this.contextBinding.get());
    paramAppCategoryListAdapter.aQuery = ((AQuery)this.aQueryBinding.get());
    paramAppCategoryListAdapter.layoutInflater = ((LayoutInflater)this.layoutInflaterBinding.get());
    paramAppCategoryListAdapter.mainActivity = ((MainActivity)this.mainActivityBinding.get());
  }

  public AppCategoryListAdapter$$InjectAdapter()
  {
    // The second key carries the "members/" prefix used for members injection of this class; the
    // last argument marks the binding as not a singleton.
    super("com.brivivan.android.pc.ui.market.category.AppCategoryListAdapter", "members/com.brivivan.android.pc.ui.market.category.AppCategoryListAdapter", false, AppCategoryListAdapter.class);
  }

  @Override
  public final void attach(Linker paramLinker)
  {
    // Keys are fully qualified type names with no qualifier, so each one resolves to the plain
    // binding of that type.
    this.imageListenerBinding = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.imageLoaderBinding = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.displayOptionsBinding = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.categoryListBinding = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.storage.beans.AppCategoryList", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.contextBinding = ((Binding)paramLinker.requestBinding("android.content.Context", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.aQueryBinding = ((Binding)paramLinker.requestBinding("com.androidquery.AQuery", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.layoutInflaterBinding = ((Binding)paramLinker.requestBinding("android.view.LayoutInflater", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.mainActivityBinding = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", AppCategoryListAdapter.class, getClass().getClassLoader()));
  }

  /**
   * All eight bindings go into the second set, the field-injection dependencies; none are added to
   * the first set because the adapter is built with a no-arg constructor.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    paramSet2.add(this.imageListenerBinding);
    paramSet2.add(this.imageLoaderBinding);
    paramSet2.add(this.displayOptionsBinding);
    paramSet2.add(this.categoryListBinding);
    paramSet2.add(this.contextBinding);
    paramSet2.add(this.aQueryBinding);
    paramSet2.add(this.layoutInflaterBinding);
    paramSet2.add(this.mainActivityBinding);
  }
}
