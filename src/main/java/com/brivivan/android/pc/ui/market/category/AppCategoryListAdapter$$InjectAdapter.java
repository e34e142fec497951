/*
 * A Dagger binding that builds an AppCategoryListAdapter and fills its eight injected fields. The
 * Linker first calls attach, which resolves one binding per field by its key string.
 * getDependencies then reports those bindings so the graph can link them. get and injectMembers
 * read each binding's value into the matching field. attach must come before get or injectMembers,
 * otherwise the binding fields are still null and injection fails.
 */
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

public final class AppCategoryListAdapter$$InjectAdapter extends Binding<AppCategoryListAdapter> implements MembersInjector<AppCategoryListAdapter>, Provider<AppCategoryListAdapter>
{
  /**
   * Each field holds the resolved binding for one same-typed field of the adapter; they are set in
   * attach.
   */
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
    // Uses the no-argument constructor and fills fields afterwards, so the adapter's fields are
    // unset until injectMembers returns.
    AppCategoryListAdapter result = new AppCategoryListAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AppCategoryListAdapter object)
  {
    // Each value is read from its binding at this moment. Whether it is a new or shared instance
    // depends on how that binding was set up.
    object.imageListener = this.imageListenerBinding.get();
    object.imageLoader = this.imageLoaderBinding.get();
    object.displayOptions = this.displayOptionsBinding.get();
    object.categoryList = this.categoryListBinding.get();
    object.context = this.contextBinding.get();
    object.aQuery = this.aQueryBinding.get();
    object.layoutInflater = this.layoutInflaterBinding.get();
    object.mainActivity = this.mainActivityBinding.get();
  }

  public AppCategoryListAdapter$$InjectAdapter()
  {
    // Registers the fully qualified class name as the provide key and the same name with a
    // members/ prefix as the members key. The false flag marks this binding as not a singleton.
    super("com.brivivan.android.pc.ui.market.category.AppCategoryListAdapter", "members/com.brivivan.android.pc.ui.market.category.AppCategoryListAdapter", false, AppCategoryListAdapter.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    // Each request passes the key string, the adapter class as the requester, and this class's
    // loader for loading the bound type.
    this.imageListenerBinding = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.imageLoaderBinding = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.displayOptionsBinding = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.categoryListBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.beans.AppCategoryList", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.contextBinding = ((Binding)linker.requestBinding("android.content.Context", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.aQueryBinding = ((Binding)linker.requestBinding("com.androidquery.AQuery", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.layoutInflaterBinding = ((Binding)linker.requestBinding("android.view.LayoutInflater", AppCategoryListAdapter.class, getClass().getClassLoader()));
    this.mainActivityBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", AppCategoryListAdapter.class, getClass().getClassLoader()));
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All eight go into injectMembersBindings and none into getBindings, because the adapter's
    // constructor takes no injected arguments.
    injectMembersBindings.add(this.imageListenerBinding);
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.displayOptionsBinding);
    injectMembersBindings.add(this.categoryListBinding);
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.aQueryBinding);
    injectMembersBindings.add(this.layoutInflaterBinding);
    injectMembersBindings.add(this.mainActivityBinding);
  }
}
