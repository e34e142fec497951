/*
 * Dagger binding that builds SearchLoader instances. attach resolves the Context and
 * SearchHttpHandler bindings through the linker; get constructs the loader with the Context, then
 * injectMembers fills searchHandler. attach has to run before get or injectMembers, or the
 * bindings are still null. The false flag passed to the constructor means the binding is not a
 * singleton, so each get returns a new loader.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;

import com.brivivan.android.pc.requests.SearchHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchLoader$$InjectAdapter
        extends Binding<SearchLoader>
        implements MembersInjector<SearchLoader>, Provider<SearchLoader>
{

    private Binding<SearchHttpHandler> searchHttpHandlerBinding;
    private Binding<Context> contextBinding;


    public SearchLoader$$InjectAdapter() {
        super("com.brivivan.android.pc.ui.market.search.SearchLoader", "members/com.brivivan.android.pc.ui.market.search.SearchLoader", false, SearchLoader.class);
    }

    @Override
    public void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SearchLoader.class, getClass().getClassLoader());
        searchHttpHandlerBinding = (Binding<SearchHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SearchHttpHandler", SearchLoader.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set set, Set set1) {
        // The first set lists bindings needed to construct the object (the Context constructor
        // argument); the second lists bindings used only for field injection.
        set.add(contextBinding);
        set1.add(searchHttpHandlerBinding);
    }

    @Override
    public SearchLoader get() {
        SearchLoader result = new SearchLoader(contextBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SearchLoader object) {
        object.searchHandler = searchHttpHandlerBinding.get();
    }

}
