/*
 * Dagger members-injection binding for SearchResultItem. attach resolves three bindings by key
 * string through the Linker, and getDependencies reports them to the graph. injectMembers then
 * copies each resolved instance into the item's package-visible fields. attach must run before
 * injectMembers, because the binding fields stay null until it does.
 */
package com.brivivan.android.pc.ui.market.search.result;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchResultItem$$InjectAdapter extends Binding<SearchResultItem> implements MembersInjector<SearchResultItem> {
  private Binding<ChangeDownloadAction> changeDownloadAction;
  private Binding<RefreshDownloadState> refreshDownloadState;
  private Binding<DownloadStorage> downloadStorage;

  public SearchResultItem$$InjectAdapter() {
    // The null provider key means this binding can only inject members into an existing item,
    // never construct one. The graph finds it under the members/ key, and false marks it as not
    // singleton.
    super(null, "members/com.brivivan.android.pc.ui.market.search.result.SearchResultItem", false, SearchResultItem.class);
  }

  @Override
  public void attach(Linker linker) {
    changeDownloadAction = (Binding<ChangeDownloadAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", SearchResultItem.class, getClass().getClassLoader());
    refreshDownloadState = (Binding<RefreshDownloadState>) linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", SearchResultItem.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", SearchResultItem.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing these under injectMembersBindings rather than getBindings tells the graph they are
    // needed for field injection, not for construction.
    injectMembersBindings.add(changeDownloadAction);
    injectMembersBindings.add(refreshDownloadState);
    injectMembersBindings.add(downloadStorage);
  }

  @Override
  public void injectMembers(SearchResultItem object) {
    object.changeDownloadAction = changeDownloadAction.get();
    object.refreshDownloadState = refreshDownloadState.get();
    object.downloadStorage = downloadStorage.get();
  }

}
