/*
 * Lets the object graph create and fill AppCategoryAdapter. attach must run first: it looks up one
 * binding per injected field by key, and get and injectMembers then read from those bindings, so
 * calling them earlier would dereference null fields. getDependencies reports all seven bindings
 * as member-injection dependencies for graph checks. get builds a new adapter on each call,
 * because the binding is not a singleton.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.content.Context;
import android.view.LayoutInflater;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates {@link AppCategoryAdapter} instances and injects their fields.
 */
public final class AppCategoryAdapter$$InjectAdapter extends Binding<AppCategoryAdapter> implements MembersInjector<AppCategoryAdapter>, Provider<AppCategoryAdapter> {
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayImageOptions;
  private Binding<Context> context;
  private Binding<AQuery> aQuery;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<AppCategoryActivity> activity;

  public AppCategoryAdapter$$InjectAdapter() {
    // Arguments are the provider key, the members key, the singleton flag (false), and the class
    // whose members are injected.
    super("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryAdapter", "members/com.brivivan.android.pc.ui.market.oldcategory.AppCategoryAdapter", false, AppCategoryAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // Each key is the full class name of the field's type. The AppCategoryActivity key is answered
    // by the activity module's provides binding, so the adapter receives the hosting activity.
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppCategoryAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppCategoryAdapter.class, getClass().getClassLoader());
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppCategoryAdapter.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AppCategoryAdapter.class, getClass().getClassLoader());
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppCategoryAdapter.class, getClass().getClassLoader());
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", AppCategoryAdapter.class, getClass().getClassLoader());
    activity = (Binding<AppCategoryActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryActivity", AppCategoryAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(displayImageOptions);
    injectMembersBindings.add(context);
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(activity);
  }

  /**
   * Uses the no-argument constructor and then fills the fields, so each call returns a new,
   * unshared adapter.
   */
  @Override public AppCategoryAdapter get() {
    AppCategoryAdapter result = new AppCategoryAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Copies one value per binding into the package-visible fields, taking whatever each linked
   * binding returns at that moment.
   */
  @Override public void injectMembers(AppCategoryAdapter object) {
    object.imageLoadingListener = imageLoadingListener.get();
    object.imageLoader = imageLoader.get();
    object.displayImageOptions = displayImageOptions.get();
    object.context = context.get();
    object.aQuery = aQuery.get();
    object.layoutInflater = layoutInflater.get();
    object.activity = activity.get();
  }
}
