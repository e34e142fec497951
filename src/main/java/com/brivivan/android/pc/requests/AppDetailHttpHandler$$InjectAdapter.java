/*
 * Wires AppDetailHttpHandler into Dagger's object graph. attach resolves bindings for AQuery,
 * MarketUrls, Context and DeviceHelper plus the superclass members, and getDependencies reports
 * them as member-injection dependencies. get constructs a fresh handler and runs injectMembers,
 * which assigns the four fields directly and then injects the fields declared in
 * AQueryHttpHandler.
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

/**
 * A {@code Binder} of fields and a {@code Provider} for the unscoped injection of
 * {@link com.brivivan.android.pc.requests.AppDetailHttpHandler}.
 */
public final class AppDetailHttpHandler$$InjectAdapter extends Binding<AppDetailHttpHandler>
        implements MembersInjector<AppDetailHttpHandler>, Provider<AppDetailHttpHandler> {
    private Binding<AQuery> aQuery;
    private Binding<MarketUrls> marketUrls;
    private Binding<Context> context;
    private Binding<DeviceHelper> deviceHelper;
    /**
     * Requested with the members/ key, so it only injects inherited fields into the handler built
     * here and never constructs an AQueryHttpHandler.
     */
    private Binding<AQueryHttpHandler> supertype;

    public AppDetailHttpHandler$$InjectAdapter() {
        super("com.brivivan.android.pc.requests.AppDetailHttpHandler", "members/com.brivivan.android.pc.requests.AppDetailHttpHandler", false, AppDetailHttpHandler.class);
    }

    @Override public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppDetailHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AppDetailHttpHandler.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", AppDetailHttpHandler.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppDetailHttpHandler.class, getClass().getClassLoader());
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppDetailHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    /**
     * getBindings stays empty because the handler is built with its no-argument constructor and
     * needs nothing beyond its fields.
     */
    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(context);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(supertype);
    }

    @Override public AppDetailHttpHandler get() {
        AppDetailHttpHandler result = new AppDetailHttpHandler();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(AppDetailHttpHandler object) {
        // Depends on attach having run; before that each binding field is null. The fields are
        // package-private or public, which lets this adapter in the same package assign them
        // directly.
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.context = context.get();
        object.deviceHelper = deviceHelper.get();
        supertype.injectMembers(object);
    }

}
