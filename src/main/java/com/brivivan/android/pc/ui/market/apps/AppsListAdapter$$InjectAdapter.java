/*
 * Builds AppsListAdapter for the object graph by field injection only. attach resolves four
 * bindings by string key, with the Activity one coming from AppsActivityModule. get() then calls
 * the no-argument constructor, and injectMembers fills the fields. The linker must call attach
 * before get or injectMembers, since those read the binding fields that attach sets.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.app.Activity;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppsListAdapter$$InjectAdapter extends Binding<AppsListAdapter>
  implements Provider<AppsListAdapter>, MembersInjector<AppsListAdapter>
{
  private Binding<AppsStorage> appsStorageBinding;
  private Binding<Activity> activityBinding;
  private Binding<DownloadStorage> downloadStorageBinding;
  private Binding<BaseViewAction> viewActionBinding;

  public AppsListAdapter$$InjectAdapter()
  {
    // The false argument makes the binding non-singleton, so each get() returns a new adapter.
    super("com.brivivan.android.pc.ui.market.apps.AppsListAdapter", "members/com.brivivan.android.pc.ui.market.apps.AppsListAdapter", false, AppsListAdapter.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.appsStorageBinding = (Binding<AppsStorage>) linker.requestBinding("com.brivivan.android.pc.storage.AppsStorage", AppsListAdapter.class, getClass().getClassLoader());
    this.activityBinding = (Binding<Activity>) linker.requestBinding("android.app.Activity", AppsListAdapter.class, getClass().getClassLoader());
    this.downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppsListAdapter.class, getClass().getClassLoader());
    this.viewActionBinding = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", AppsListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All four go in the members set and none in the get set, because the constructor takes no
    // injected arguments.
    injectMembersBindings.add(this.appsStorageBinding);
    injectMembersBindings.add(this.activityBinding);
    injectMembersBindings.add(this.downloadStorageBinding);
    injectMembersBindings.add(this.viewActionBinding);
  }

  @Override
  public final AppsListAdapter get()
  {
    AppsListAdapter result = new AppsListAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AppsListAdapter object)
  {
    // Each field is overwritten from its binding, so calling this on an existing adapter replaces
    // its collaborators.
    object.appsStorage = this.appsStorageBinding.get();
    object.activity = this.activityBinding.get();
    object.downloadStorage = this.downloadStorageBinding.get();
    object.viewAction = this.viewActionBinding.get();
  }
}
