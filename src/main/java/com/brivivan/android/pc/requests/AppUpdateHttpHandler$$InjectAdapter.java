/*
 * Supplies AppUpdateHttpHandler to Dagger. attach looks up bindings for AQuery, MarketUrls,
 * DeviceHelper, SecurityHelper and Context, plus a members-only binding for the superclass.
 * getDependencies hands all six to the linker as member-injection dependencies. get creates a
 * handler and calls injectMembers, which assigns the five fields, then lets the supertype inject
 * the inherited fields. attach must precede get and injectMembers.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of fields and a {@code Provider} for the unscoped injection of
 * {@link com.brivivan.android.pc.requests.AppUpdateHttpHandler}.
 */
public final class AppUpdateHttpHandler$$InjectAdapter extends Binding<AppUpdateHttpHandler>
        implements MembersInjector<AppUpdateHttpHandler>, Provider<AppUpdateHttpHandler> {
    private Binding<AQuery> aQuery;
    private Binding<MarketUrls> marketUrls;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<SecurityHelper> securityHelper;
    /**
     * The injected Context is what the handler later passes to DeviceHelper calls when building
     * its request and checking local signatures.
     */
    private Binding<Context> context;
    private Binding<AQueryHttpHandler> supertype;

    public AppUpdateHttpHandler$$InjectAdapter() {
        // false registers the binding as unscoped, so each get call returns a separate handler
        // with its own params map.
        super("com.brivivan.android.pc.requests.AppUpdateHttpHandler", "members/com.brivivan.android.pc.requests.AppUpdateHttpHandler", false, AppUpdateHttpHandler.class);
    }

    @Override public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppUpdateHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AppUpdateHttpHandler.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppUpdateHttpHandler.class, getClass().getClassLoader());
        securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", AppUpdateHttpHandler.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", AppUpdateHttpHandler.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of AQueryHttpHandler, applied to the
        // object built in get.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppUpdateHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Nothing goes into getBindings, since construction needs no arguments.
     */
    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(securityHelper);
        injectMembersBindings.add(context);
        injectMembersBindings.add(supertype);
    }

    @Override public AppUpdateHttpHandler get() {
        AppUpdateHttpHandler result = new AppUpdateHttpHandler();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(AppUpdateHttpHandler object) {
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.deviceHelper = deviceHelper.get();
        object.securityHelper = securityHelper.get();
        object.context = context.get();
        // Runs last, after the subclass fields, on the same object.
        supertype.injectMembers(object);
    }

}
