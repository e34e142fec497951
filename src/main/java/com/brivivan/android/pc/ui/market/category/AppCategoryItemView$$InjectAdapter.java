/*
 * Members-only Dagger adapter for AppCategoryItemView. attach looks up the UmengHelper binding,
 * and injectMembers assigns it to the view's field.
 */
package com.brivivan.android.pc.ui.market.category;

import com.brivivan.android.pc.base.UmengHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AppCategoryItemView$$InjectAdapter extends Binding<AppCategoryItemView> implements MembersInjector<AppCategoryItemView> {
  private Binding<UmengHelper> umengHelperBinding;

  public AppCategoryItemView$$InjectAdapter() {
    // The null provide key means the graph never constructs these views; it only injects views
    // that already exist.
    super(null, "members/com.brivivan.android.pc.ui.market.category.AppCategoryItemView", false, AppCategoryItemView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    umengHelperBinding = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", AppCategoryItemView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(umengHelperBinding);
  }

  @Override
  public void injectMembers(AppCategoryItemView object) {
    object.umengHelper = umengHelperBinding.get();
  }
}
