package com.brivivan.android.pc.ui.market.category;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type {@link dagger.MembersInjector} for {@link com.brivivan.android.pc.ui.market.category.CategoryListAdapter}.
 */
public final class CategoryListAdapter$$InjectAdapter extends Binding<CategoryListAdapter> implements MembersInjector<CategoryListAdapter>, Provider<CategoryListAdapter> {
  private Binding<CategoryTabActivity> activityBinding;
  private Binding<DownloadStorage> storageBinding;
  private Binding<BaseViewAction> viewActionBinding;

  @SuppressWarnings("unchecked")
  public CategoryListAdapter$$InjectAdapter() {
    // Provides this type and also injects members; the false flag marks it as not a singleton, so
    // each get() builds a new adapter.
    super("com.brivivan.android.pc.ui.market.category.CategoryListAdapter", "members/com.brivivan.android.pc.ui.market.category.CategoryListAdapter", false, CategoryListAdapter.class);
  }
  
  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each dependency is looked up by its fully qualified key, so renaming or moving one of these
    // classes means updating its key string here.
    activityBinding = (Binding<CategoryTabActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.category.CategoryTabActivity", CategoryListAdapter.class, getClass().getClassLoader());
    storageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", CategoryListAdapter.class, getClass().getClassLoader());
    viewActionBinding = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", CategoryListAdapter.class, getClass().getClassLoader());
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field injections, so they go in the members set and none in the constructor
    // set.
    injectMembersBindings.add(activityBinding);
    injectMembersBindings.add(storageBinding);
    injectMembersBindings.add(viewActionBinding);
  }
  
  /**
   * Creates a new {@link CategoryListAdapter} and injects its members.
   */
  @Override
  public CategoryListAdapter get() {
    // The adapter is built with its no-argument constructor, and its fields are filled only after
    // that.
    CategoryListAdapter result = new CategoryListAdapter();
    injectMembers(result);
    return result;
  }
  
  /**
   * Injects the {@code @Inject} annotated fields in the given instance.
   *
   * @param object an object with dagger annotations on one or more of its
   *     fields.
   */
  @Override
  public void injectMembers(CategoryListAdapter object) {
    // Fields are set from the bindings linked in attach; calling this before attach has run fails
    // on a null binding.
    object.tabActivity = activityBinding.get();
    object.downloadStorage = storageBinding.get();
    object.viewAction = viewActionBinding.get();
  }

}
