/*
 * Creates and injects AppCollectListHttpHandler for Dagger. attach asks the linker for bindings of
 * the five injected field types, keyed by class name, plus a members-only binding for
 * AQueryHttpHandler. getDependencies lists all six as member-injection dependencies and none as
 * get dependencies. get builds a new handler with the no-argument constructor and passes it to
 * injectMembers, so attach must have run before either is called.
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
 * {@link com.brivivan.android.pc.requests.AppCollectListHttpHandler}.
 */
public final class AppCollectListHttpHandler$$InjectAdapter extends Binding<AppCollectListHttpHandler>
        implements MembersInjector<AppCollectListHttpHandler>, Provider<AppCollectListHttpHandler> {
    private Binding<AQuery> aQuery;
    private Binding<MarketUrls> marketUrls;
    /**
     * Context is requested by its plain class name, so whatever the graph binds to
     * android.content.Context is the instance handed to the handler.
     */
    private Binding<Context> context;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<SecurityHelper> securityHelper;
    private Binding<AQueryHttpHandler> supertype;

    public AppCollectListHttpHandler$$InjectAdapter() {
        // Registers the handler under a provide key and a members/ key; false leaves it unscoped,
        // so get never reuses an instance.
        super("com.brivivan.android.pc.requests.AppCollectListHttpHandler", "members/com.brivivan.android.pc.requests.AppCollectListHttpHandler", false, AppCollectListHttpHandler.class);
    }

    @Override public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppCollectListHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AppCollectListHttpHandler.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", AppCollectListHttpHandler.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppCollectListHttpHandler.class, getClass().getClassLoader());
        securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", AppCollectListHttpHandler.class, getClass().getClassLoader());
        // The two trailing flags appear only on the superclass request. The members/ key means
        // this binding injects fields into an object made here rather than creating one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppCollectListHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(context);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(securityHelper);
        injectMembersBindings.add(supertype);
    }

    @Override public AppCollectListHttpHandler get() {
        AppCollectListHttpHandler result = new AppCollectListHttpHandler();
        injectMembers(result);
        return result;
    }

    /**
     * Subclass fields are set first, then the supertype fills the fields AQueryHttpHandler
     * declares on the same object.
     */
    @Override public void injectMembers(AppCollectListHttpHandler object) {
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.context = context.get();
        object.deviceHelper = deviceHelper.get();
        object.securityHelper = securityHelper.get();
        supertype.injectMembers(object);
    }

}
