/*
 * Dagger binding that constructs SearchSugHttpHandler and injects it. attach must run first: it
 * asks the Linker for the Context, AQuery, MarketUrls and DeviceHelper bindings and for the
 * members binding of AQueryHttpHandler. getDependencies exposes those five as members dependencies
 * for linking. get then creates a handler with the no-argument constructor and calls
 * injectMembers, which reads one value per binding into the handler's fields before the parent
 * binding injects the inherited ones.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchSugHttpHandler$$InjectAdapter extends Binding<SearchSugHttpHandler>
    implements MembersInjector<SearchSugHttpHandler>, Provider<SearchSugHttpHandler>
{

    private Binding<Context> context;
    private Binding<AQuery> aQuery;
    private Binding<MarketUrls> marketUrls;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<AQueryHttpHandler> supertype;

    public SearchSugHttpHandler$$InjectAdapter()
    {
        // The third argument is the singleton flag. Because it is false, every get returns a fresh
        // instance.
        super("com.brivivan.android.pc.requests.SearchSugHttpHandler", "members/com.brivivan.android.pc.requests.SearchSugHttpHandler", false, SearchSugHttpHandler.class);
    }

    public void attach(Linker l)
    {
        context = (Binding<Context>) l.requestBinding("android.content.Context", SearchSugHttpHandler.class, getClass().getClassLoader());
        aQuery = (Binding<AQuery>) l.requestBinding("com.androidquery.AQuery", SearchSugHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) l.requestBinding("com.brivivan.android.pc.configs.MarketUrls", SearchSugHttpHandler.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) l.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SearchSugHttpHandler.class, getClass().getClassLoader());
        // Requested through its "members/" key, with flags marking it as not needing injections
        // and as a library binding.
        supertype = (Binding<AQueryHttpHandler>) l.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", SearchSugHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        injectMembersBindings.add(context);
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(supertype);
    }

    public SearchSugHttpHandler get()
    {
        SearchSugHttpHandler result = new SearchSugHttpHandler();
        injectMembers(result);
        return result;
    }

    public void injectMembers(SearchSugHttpHandler object)
    {
        object.context = context.get();
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.deviceHelper = deviceHelper.get();
        // Inherited fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }
}
