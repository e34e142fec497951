/*
 * Supplies AppCategoryListFragment instances to a Dagger object graph and fills their injected
 * fields. attach resolves one binding per dependency through the Linker, and getDependencies
 * reports all of them as members-injection dependencies. get or injectMembers then reads each
 * binding into the matching package-visible field of the fragment and finally delegates to the
 * MyExProgressFragment members binding. attach must run before get or injectMembers, because the
 * binding fields stay null until it does.
 */
package com.brivivan.android.pc.ui.market.category;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCategoryListFragment$$InjectAdapter extends Binding<AppCategoryListFragment>
  implements Provider<AppCategoryListFragment>, MembersInjector<AppCategoryListFragment>
{
  private Binding<AppCategoryListAdapter> adapter;
  private Binding<AppCategoryList> categoryList;
  private Binding<CategoriesHttpHandler> httpHandler;
  private Binding<ImageLoader> imageLoader;
  private Binding<MainActivity> mainActivity;
  /**
   * Members-only binding for the superclass, so fields declared on MyExProgressFragment are
   * injected too; it is used only to inject, not to construct.
   */
  private Binding<MyExProgressFragment> supertype;

  public AppCategoryListFragment$$InjectAdapter()
  {
    // Registers under the provider key (plain class name) and the members key (the "members/"
    // prefix); the false flag marks the binding as not singleton, so every get call builds a new
    // fragment.
    super("com.brivivan.android.pc.ui.market.category.AppCategoryListFragment", "members/com.brivivan.android.pc.ui.market.category.AppCategoryListFragment", false, AppCategoryListFragment.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.adapter = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.category.AppCategoryListAdapter", AppCategoryListFragment.class, getClass().getClassLoader()));
    this.categoryList = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.beans.AppCategoryList", AppCategoryListFragment.class, getClass().getClassLoader()));
    this.httpHandler = ((Binding)linker.requestBinding("com.brivivan.android.pc.requests.CategoriesHttpHandler", AppCategoryListFragment.class, getClass().getClassLoader()));
    this.imageLoader = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppCategoryListFragment.class, getClass().getClassLoader()));
    this.mainActivity = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", AppCategoryListFragment.class, getClass().getClassLoader()));
    // The extra flags pass mustHaveInjections false, so a superclass without @Inject fields of its
    // own is accepted, and library true.
    this.supertype = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppCategoryListFragment.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All six are members dependencies and none is a constructor dependency, because the fragment
    // is built with its no-argument constructor and every value arrives by field injection.
    injectMembersBindings.add(this.adapter);
    injectMembersBindings.add(this.categoryList);
    injectMembersBindings.add(this.httpHandler);
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.mainActivity);
    injectMembersBindings.add(this.supertype);
  }

  @Override
  public final AppCategoryListFragment get()
  {
    AppCategoryListFragment result = new AppCategoryListFragment();
    // Construction and injection are one step here; a fragment created by other means needs
    // injectMembers called on it separately.
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AppCategoryListFragment object)
  {
    object.adapter = this.adapter.get();
    object.categoryList = this.categoryList.get();
    object.httpHandler = this.httpHandler.get();
    object.imageLoader = this.imageLoader.get();
    object.mainActivity = this.mainActivity.get();
    // Superclass fields are filled last, after this class's five fields.
    this.supertype.injectMembers(object);
  }
}
