/*
 * Supplies Dagger 1 with a way to create and field-inject CategoryActivity. The object graph first
 * calls attach, which looks up bindings by key string for the handler, the adapter, the inflater
 * and the BaseSherlockFragmentActivity members. getDependencies then reports all four so the graph
 * can link them. get builds an activity with its no-arg constructor and hands it to injectMembers,
 * which copies one instance from each binding into the package-private fields and then lets the
 * supertype binding fill the base class's members. attach must run before get or injectMembers,
 * because the binding fields stay null until it does.
 */
package com.brivivan.android.pc.ui.market.category;

import android.view.LayoutInflater;

import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CategoryActivity$$InjectAdapter extends Binding<CategoryActivity>
    implements Provider<CategoryActivity>, MembersInjector<CategoryActivity> {
  private Binding<CategoriesHttpHandler> categoriesHttpHandler;
  private Binding<CategoryAdapter> categoryAdapter;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<BaseSherlockFragmentActivity> supertype;

  public CategoryActivity$$InjectAdapter() {
    // Registers under both the provide key and the members/ key and is not a singleton, so each
    // get call yields a new activity.
    super("com.brivivan.android.pc.ui.market.category.CategoryActivity", "members/com.brivivan.android.pc.ui.market.category.CategoryActivity", false, com.brivivan.android.pc.ui.market.category.CategoryActivity.class);
  }
  @Override
  public void attach(Linker linker) {
    categoriesHttpHandler = (Binding<CategoriesHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.CategoriesHttpHandler", com.brivivan.android.pc.ui.market.category.CategoryActivity.class, getClass().getClassLoader());
    categoryAdapter = (Binding<CategoryAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.category.CategoryAdapter", com.brivivan.android.pc.ui.market.category.CategoryActivity.class, getClass().getClassLoader());
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", com.brivivan.android.pc.ui.market.category.CategoryActivity.class, getClass().getClassLoader());
    // Keyed with the members/ prefix because only the base class's field injection is needed here,
    // never an instance of it.
    supertype = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", com.brivivan.android.pc.ui.market.category.CategoryActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(categoriesHttpHandler);
    injectMembersBindings.add(categoryAdapter);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.brivivan.android.pc.ui.market.category.CategoryActivity get() {
    com.brivivan.android.pc.ui.market.category.CategoryActivity result = new com.brivivan.android.pc.ui.market.category.CategoryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.brivivan.android.pc.ui.market.category.CategoryActivity object) {
    object.categoriesHttpHandler = categoriesHttpHandler.get();
    object.categoryAdapter = categoryAdapter.get();
    object.layoutInflater = layoutInflater.get();
    supertype.injectMembers(object);
  }

}
