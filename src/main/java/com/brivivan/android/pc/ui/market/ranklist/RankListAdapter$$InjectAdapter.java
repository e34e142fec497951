/*
 * Dagger binding that builds a RankListAdapter and fills its fields by injection. attach asks the
 * linker for one binding per injected field, each found by its type key; the apps storage key also
 * carries the RankList name. getDependencies reports all four as members-injection dependencies.
 * get creates the adapter with its no-argument constructor and passes it to injectMembers, which
 * sets the four package-private fields. attach must run before get or injectMembers, since the
 * binding fields start out null.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RankListAdapter$$InjectAdapter extends Binding<RankListAdapter> implements Provider<RankListAdapter>, MembersInjector<RankListAdapter> {
  private Binding<AppsStorage> appsStorageBinding;
  private Binding<DownloadStorage> downloadStorageBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<BaseViewAction> viewActionBinding;

  public RankListAdapter$$InjectAdapter() {
    // The first key serves provision and the members/ key serves injectMembers requests; false
    // marks the binding as not a singleton, so each get builds a new adapter.
    super("com.brivivan.android.pc.ui.market.ranklist.RankListAdapter", "members/com.brivivan.android.pc.ui.market.ranklist.RankListAdapter", false, RankListAdapter.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the @Named("RankList") qualifier on the field; a plain AppsStorage key
    // would resolve to a different binding.
    appsStorageBinding = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=RankList)/com.brivivan.android.pc.storage.AppsStorage", RankListAdapter.class, getClass().getClassLoader());
    downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", RankListAdapter.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", RankListAdapter.class, getClass().getClassLoader());
    viewActionBinding = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", RankListAdapter.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members-injection set and none into the get set, because the adapter's
    // constructor takes no arguments.
    injectMembersBindings.add(appsStorageBinding);
    injectMembersBindings.add(downloadStorageBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(viewActionBinding);
  }
  @Override
  public RankListAdapter get() {
    RankListAdapter result = new RankListAdapter();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(RankListAdapter object) {
    object.appsStorage = appsStorageBinding.get();
    object.downloadStorage = downloadStorageBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.viewAction = viewActionBinding.get();
  }
}
