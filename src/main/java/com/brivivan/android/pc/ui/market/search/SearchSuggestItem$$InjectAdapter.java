/*
 * Wires the four injected dependencies of SearchSuggestItem through Dagger's runtime linker. The
 * linker first calls attach, which looks up one binding per dependency by its fully qualified key.
 * getDependencies then reports those bindings as members-injection dependencies so the graph can
 * link them. injectMembers finally copies each binding's instance into the matching
 * package-private field of the item. attach must run before the other two methods, because until
 * then every binding field is null.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchSuggestItem$$InjectAdapter extends Binding<SearchSuggestItem>
    implements MembersInjector<SearchSuggestItem> {
  private Binding<ChangeDownloadAction> changeDownloadBinding;
  private Binding<RefreshDownloadState> refreshStateBinding;
  private Binding<DownloadStorage> downloadStorageBinding;
  private Binding<UmengHelper> umengHelperBinding;

  public SearchSuggestItem$$InjectAdapter() {
    // The null provide key, the "members/" key and the false singleton flag make this a
    // members-only binding, so it can fill an existing item's fields but cannot construct one.
    super(null, "members/com.brivivan.android.pc.ui.market.search.SearchSuggestItem", false, SearchSuggestItem.class);
  }

  @Override
  public void attach(Linker linker) {
    changeDownloadBinding = (Binding<ChangeDownloadAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", SearchSuggestItem.class, getClass().getClassLoader());
    refreshStateBinding = (Binding<RefreshDownloadState>) linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", SearchSuggestItem.class, getClass().getClassLoader());
    downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", SearchSuggestItem.class, getClass().getClassLoader());
    umengHelperBinding = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", SearchSuggestItem.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled and getBindings stays empty, because the item is injected
    // into rather than provided by this binding.
    injectMembersBindings.add(changeDownloadBinding);
    injectMembersBindings.add(refreshStateBinding);
    injectMembersBindings.add(downloadStorageBinding);
    injectMembersBindings.add(umengHelperBinding);
  }

  @Override
  public void injectMembers(SearchSuggestItem object) {
    object.changeDownloadAction = changeDownloadBinding.get();
    object.refreshDownloadState = refreshStateBinding.get();
    object.downloadStorage = downloadStorageBinding.get();
    object.umengHelper = umengHelperBinding.get();
  }

}
