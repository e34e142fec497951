/*
 * Dagger binding that builds CategoryListFragment instances and fills their injected fields.
 * attach asks the linker for one binding per injected dependency plus a members-only binding for
 * MyExProgressFragment, and getDependencies reports all five as members-injection dependencies.
 * injectMembers copies each binding's value into the fragment's package-level fields, then lets
 * the supertype binding inject its own members. get uses the no-argument constructor, so fields
 * are filled only by injectMembers.
 */
package com.brivivan.android.pc.ui.market.category;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.AppsHttpHandler;
import com.brivivan.android.pc.requests.SubAppsHttpHandler;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type {@link dagger.MembersInjector} for {@link com.brivivan.android.pc.ui.market.category.CategoryListFragment}.
 */
public final class CategoryListFragment$$InjectAdapter extends Binding<CategoryListFragment> implements MembersInjector<CategoryListFragment>, Provider<CategoryListFragment> {
  private Binding<CategoryListAdapter> adapterBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<AppsHttpHandler> appsHandlerBinding;
  private Binding<SubAppsHttpHandler> subAppsHandlerBinding;
  private Binding<MyExProgressFragment> parentBinding;

  @SuppressWarnings("unchecked")
  public CategoryListFragment$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix; false
    // marks the binding as not a singleton.
    super("com.brivivan.android.pc.ui.market.category.CategoryListFragment", "members/com.brivivan.android.pc.ui.market.category.CategoryListFragment", false, CategoryListFragment.class);
  }
  
  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    adapterBinding = (Binding<CategoryListAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.category.CategoryListAdapter", CategoryListFragment.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", CategoryListFragment.class, getClass().getClassLoader());
    appsHandlerBinding = (Binding<AppsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppsHttpHandler", CategoryListFragment.class, getClass().getClassLoader());
    subAppsHandlerBinding = (Binding<SubAppsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SubAppsHttpHandler", CategoryListFragment.class, getClass().getClassLoader());
    // The members/ key asks only for the supertype's member injector; the false flag lets a
    // supertype with no injectable fields pass, and true marks the request as a library binding.
    parentBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", CategoryListFragment.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These sets only take effect after attach has run, since the fields are null before the
    // linker fills them.
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(appsHandlerBinding);
    injectMembersBindings.add(subAppsHandlerBinding);
    injectMembersBindings.add(parentBinding);
  }
  
  /**
   * Creates a new {@link CategoryListFragment} and injects its members.
   */
  @Override
  public CategoryListFragment get() {
    CategoryListFragment result = new CategoryListFragment();
    injectMembers(result);
    return result;
  }
  
  /**
   * Injects the {@code @Inject} annotated fields in the given instance,
   * then the members of its supertype.
   *
   * @param object an object with dagger annotations on one or more of its
   *     fields.
   */
  @Override
  public void injectMembers(CategoryListFragment object) {
    // Each get() yields whatever the graph provides for that type, a fresh instance unless the
    // graph scopes it as a singleton.
    object.adapter = adapterBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.appsHandler = appsHandlerBinding.get();
    object.subAppsHandler = subAppsHandlerBinding.get();
    // Runs after the subclass fields are set, so the supertype's fields are filled last.
    parentBinding.injectMembers(object);
  }

}
