/*
 * Dagger binding that injects the activity field of an existing SearchResultNumView. The linker
 * calls attach to resolve the SearchActivity binding, and getDependencies reports it so the graph
 * can link it. injectMembers then copies the resolved instance into the view, so attach must run
 * before injectMembers.
 */
package com.brivivan.android.pc.ui.market.search;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchResultNumView$$InjectAdapter extends Binding<SearchResultNumView> implements MembersInjector<SearchResultNumView> {
    private Binding<SearchActivity> activity;

    public SearchResultNumView$$InjectAdapter() {
        // The null provide key means this binding can only inject members of a view that already
        // exists and cannot construct one.
        super(null, "members/com.brivivan.android.pc.ui.market.search.SearchResultNumView", false, SearchResultNumView.class);
    }

    @Override
    public void attach(Linker linker) {
        this.activity = (Binding) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SearchActivity", SearchResultNumView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
        set2.add(this.activity);
    }

    @Override
    public void injectMembers(SearchResultNumView t) {
        t.activity = this.activity.get();
    }
}
