/*
 * Dagger binding for SearchResultAdapter, which has no injectable constructor: get calls the
 * no-argument constructor, then injectMembers assigns four fields. The storage is requested under
 * a key that includes the @Named("SearchResult") qualifier, so the adapter receives that named
 * AppsStorage rather than an unqualified one. attach must run before get, because it fills the
 * bindings that injectMembers reads.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchResultAdapter$$InjectAdapter
        extends Binding<SearchResultAdapter>
        implements MembersInjector<SearchResultAdapter>, Provider<SearchResultAdapter>
{

    private Binding<AppsStorage> resultStorageBinding;
    private Binding<SearchActivity> activityBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<BaseViewAction> viewActionBinding;


    public SearchResultAdapter$$InjectAdapter() {
        super("com.brivivan.android.pc.ui.market.search.SearchResultAdapter", "members/com.brivivan.android.pc.ui.market.search.SearchResultAdapter", false, SearchResultAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key joins the qualifier annotation and the type; its value must match the @Named
        // value on the field, SearchResult, or the linker looks for a different binding.
        resultStorageBinding = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=SearchResult)/com.brivivan.android.pc.storage.AppsStorage", SearchResultAdapter.class, getClass().getClassLoader());
        activityBinding = (Binding<SearchActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SearchActivity", SearchResultAdapter.class, getClass().getClassLoader());
        downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", SearchResultAdapter.class, getClass().getClassLoader());
        viewActionBinding = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", SearchResultAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set set, Set set1) {
        // All four go into the members set because construction needs none of them.
        set1.add(resultStorageBinding);
        set1.add(activityBinding);
        set1.add(downloadStorageBinding);
        set1.add(viewActionBinding);
    }

    @Override
    public SearchResultAdapter get() {
        SearchResultAdapter result = new SearchResultAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SearchResultAdapter object) {
        object.resultStorage = resultStorageBinding.get();
        // The activity is whatever instance the object graph binds to the SearchActivity type, not
        // the view's own context.
        object.activity = activityBinding.get();
        object.downloadStorage = downloadStorageBinding.get();
        object.viewAction = viewActionBinding.get();
    }

}
