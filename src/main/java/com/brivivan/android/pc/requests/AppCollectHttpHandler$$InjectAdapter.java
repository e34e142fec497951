/*
 * Builds and fills AppCollectHttpHandler instances for Dagger's object graph. The linker first
 * calls attach to look up bindings for the three injected fields and for the superclass members.
 * getDependencies then reports all four as member-injection dependencies. get creates a new
 * handler and hands it to injectMembers, which sets the subclass fields before letting the
 * supertype binding fill the fields declared in AQueryHttpHandler.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of fields and a {@code Provider} for the unscoped injection of
 * {@link com.brivivan.android.pc.requests.AppCollectHttpHandler}.
 */
public final class AppCollectHttpHandler$$InjectAdapter extends Binding<AppCollectHttpHandler>
        implements MembersInjector<AppCollectHttpHandler>, Provider<AppCollectHttpHandler> {
    private Binding<AQuery> aQuery;
    private Binding<MarketUrls> marketUrls;
    private Binding<SecurityHelper> securityHelper;
    /**
     * Keyed with the members/ prefix, so it only injects AQueryHttpHandler's fields into an
     * existing object and is never used to construct one.
     */
    private Binding<AQueryHttpHandler> supertype;

    public AppCollectHttpHandler$$InjectAdapter() {
        // The false argument marks the binding as unscoped, which is why get returns a fresh
        // handler on every call.
        super("com.brivivan.android.pc.requests.AppCollectHttpHandler", "members/com.brivivan.android.pc.requests.AppCollectHttpHandler", false, AppCollectHttpHandler.class);
    }

    @Override public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppCollectHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AppCollectHttpHandler.class, getClass().getClassLoader());
        securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", AppCollectHttpHandler.class, getClass().getClassLoader());
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppCollectHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(securityHelper);
        injectMembersBindings.add(supertype);
    }

    @Override public AppCollectHttpHandler get() {
        AppCollectHttpHandler result = new AppCollectHttpHandler();
        injectMembers(result);
        return result;
    }

    /**
     * Requires attach to have run first; until then the binding fields are null and this throws
     * NullPointerException.
     */
    @Override public void injectMembers(AppCollectHttpHandler object) {
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.securityHelper = securityHelper.get();
        supertype.injectMembers(object);
    }

}
