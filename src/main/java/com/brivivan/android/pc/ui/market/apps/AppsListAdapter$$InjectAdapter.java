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
    super("com.brivivan.android.pc.ui.market.apps.AppsListAdapter", "members/com.brivivan.android.pc.ui.market.apps.AppsListAdapter", false, AppsListAdapter.class);
  }

  /**
   * Binding keys are resolved by type-name string, so renaming or moving a dependency class
   * requires the same change here.
   */
  @Override
  public final void attach(Linker paramLinker)
  {
    this.appsStorageBinding = (Binding<AppsStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.AppsStorage", AppsListAdapter.class, getClass().getClassLoader());
    this.activityBinding = (Binding<Activity>) paramLinker.requestBinding("android.app.Activity", AppsListAdapter.class, getClass().getClassLoader());
    this.downloadStorageBinding = (Binding<DownloadStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppsListAdapter.class, getClass().getClassLoader());
    this.viewActionBinding = (Binding<BaseViewAction>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", AppsListAdapter.class, getClass().getClassLoader());
  }

  /**
   * All four are field dependencies, so they go in the second set; there is no constructor
   * injection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    paramSet2.add(this.appsStorageBinding);
    paramSet2.add(this.activityBinding);
    paramSet2.add(this.downloadStorageBinding);
    paramSet2.add(this.viewActionBinding);
  }

  @Override
  public final AppsListAdapter get()
  {
    AppsListAdapter localAppsListAdapter = new AppsListAdapter();
    injectMembers(localAppsListAdapter);
    return localAppsListAdapter;
  }

  /**
   * Fields are assigned in declaration order; each get() may create the dependency or return a
   * shared instance, depending on its binding.
   */
  @Override
  public final void injectMembers(AppsListAdapter paramAppsListAdapter)
  {
    paramAppsListAdapter.appsStorage = ((AppsStorage)this.appsStorageBinding.get());
    paramAppsListAdapter.activity = ((Activity)this.activityBinding.get());
    paramAppsListAdapter.downloadStorage = ((DownloadStorage)this.downloadStorageBinding.get());
    paramAppsListAdapter.viewAction = ((BaseViewAction)this.viewActionBinding.get());
  }
}
