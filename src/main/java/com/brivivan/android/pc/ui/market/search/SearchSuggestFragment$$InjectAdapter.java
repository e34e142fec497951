/*
 * Dagger binding that can both construct and member-inject SearchSuggestFragment. attach resolves
 * bindings for SearchActivity, LabApi and SuggestionsAdapter, and getDependencies exposes them.
 * get builds a fragment with the no-argument constructor and then fills its three fields. attach
 * must complete first, because get and injectMembers dereference these bindings.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.api.lab.LabApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchSuggestFragment$$InjectAdapter extends Binding<SearchSuggestFragment> implements Provider<SearchSuggestFragment>, MembersInjector<SearchSuggestFragment> {
    private Binding<SearchActivity> activity;
    private Binding<SuggestionsAdapter> adapter;
    private Binding<LabApi> labApi;

    public SearchSuggestFragment$$InjectAdapter() {
        // Giving both a provide key and a members key lets the graph supply new fragments and also
        // inject fragments that already exist.
        super("com.brivivan.android.pc.ui.market.search.SearchSuggestFragment", "members/com.brivivan.android.pc.ui.market.search.SearchSuggestFragment", false, SearchSuggestFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        this.activity = (Binding) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SearchActivity", SearchSuggestFragment.class, getClass().getClassLoader());
        this.labApi = (Binding) linker.requestBinding("com.brivivan.android.pc.api.lab.LabApi", SearchSuggestFragment.class, getClass().getClassLoader());
        this.adapter = (Binding) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SuggestionsAdapter", SearchSuggestFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
        // Putting these in the second set marks them as field-injection dependencies rather than
        // constructor dependencies.
        set2.add(this.activity);
        set2.add(this.labApi);
        set2.add(this.adapter);
    }

    @Override
    public SearchSuggestFragment get() {
        // Only the base class is built here, so a fragment obtained through get lacks the view
        // binding and thread dispatch that SearchSuggestFragment_ adds.
        SearchSuggestFragment result = new SearchSuggestFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SearchSuggestFragment t) {
        t.activity = this.activity.get();
        t.labApi = this.labApi.get();
        t.adapter = this.adapter.get();
    }
}
