/*
 * Creates and fills AppCategoryFragment through the object graph. attach resolves bindings for the
 * adapter, the HTTP handler, the image loader and the hosting activity, plus a members-only
 * binding for MyExProgressFragment. injectMembers sets the four own fields, then hands the same
 * object to that parent binding so that fields declared higher up are filled too. Fields such as
 * type, gridView and categories are not touched here.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates {@link AppCategoryFragment} instances and injects their fields,
 * including those declared by {@link MyExProgressFragment}.
 */
public final class AppCategoryFragment$$InjectAdapter extends Binding<AppCategoryFragment> implements MembersInjector<AppCategoryFragment>, Provider<AppCategoryFragment> {
  private Binding<AppCategoryAdapter> adapter;
  private Binding<CategoriesHttpHandler> categoriesHttpHandler;
  private Binding<ImageLoader> imageLoader;
  private Binding<AppCategoryActivity> activity;
  private Binding<MyExProgressFragment> progressFragment;

  public AppCategoryFragment$$InjectAdapter() {
    super("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryFragment", "members/com.brivivan.android.pc.ui.market.oldcategory.AppCategoryFragment", false, AppCategoryFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    adapter = (Binding<AppCategoryAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryAdapter", AppCategoryFragment.class, getClass().getClassLoader());
    categoriesHttpHandler = (Binding<CategoriesHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.CategoriesHttpHandler", AppCategoryFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppCategoryFragment.class, getClass().getClassLoader());
    activity = (Binding<AppCategoryActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryActivity", AppCategoryFragment.class, getClass().getClassLoader());
    // The members/ key asks for field injection only. mustHaveInjections set to false lets
    // MyExProgressFragment have no injected members, and the last flag marks the request as
    // library.
    progressFragment = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppCategoryFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(categoriesHttpHandler);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(progressFragment);
  }

  /**
   * Builds a new fragment with the no-argument constructor and injects it; the fragment is not
   * shared.
   */
  @Override public AppCategoryFragment get() {
    AppCategoryFragment result = new AppCategoryFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AppCategoryFragment object) {
    object.adapter = adapter.get();
    object.categoriesHttpHandler = categoriesHttpHandler.get();
    object.imageLoader = imageLoader.get();
    object.activity = activity.get();
    // Runs after the own fields are set, so injection of the parent class sees a fragment whose
    // own fields are already filled.
    progressFragment.injectMembers(object);
  }
}
