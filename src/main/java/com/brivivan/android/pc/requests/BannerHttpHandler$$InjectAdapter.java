/*
 * Supplies BannerHttpHandler instances to Dagger and fills their five @Inject fields, plus those
 * of the AQueryHttpHandler superclass. attach resolves the bindings from the Linker and
 * getDependencies reports them as this binding's dependencies. injectFields copies a value from
 * each binding into the target, and both get and injectMembers end there. Calling get or
 * injectMembers before attach fails, because the binding fields start out null.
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

public final class BannerHttpHandler$$InjectAdapter extends Binding implements MembersInjector, Provider {
    private Binding<MarketUrls> marketUrlsBinding;
    private Binding<AQuery> aQueryBinding;
    private Binding<Context> contextBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<SecurityHelper> securityHelperBinding;
    private Binding<AQueryHttpHandler> supertypeBinding;

    public BannerHttpHandler$$InjectAdapter() {
        // The first key serves get() and the members/ key serves injectMembers() on an object
        // built elsewhere.
        super("com.brivivan.android.pc.requests.BannerHttpHandler", "members/com.brivivan.android.pc.requests.BannerHttpHandler", false, BannerHttpHandler.class);
    }

    @Override
    public final void attach(Linker linker) {
        marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls",
                BannerHttpHandler.class, getClass().getClassLoader());
        aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery",
                BannerHttpHandler.class, getClass().getClassLoader());
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context",
                BannerHttpHandler.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper",
                BannerHttpHandler.class, getClass().getClassLoader());
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper",
                BannerHttpHandler.class, getClass().getClassLoader());
        // The members/ key asks for the binding that injects the fields of an existing
        // AQueryHttpHandler, not one that constructs a new one.
        supertypeBinding = (Binding<AQueryHttpHandler>) linker.requestBinding(
                "members/com.brivivan.android.pc.requests.AQueryHttpHandler", BannerHttpHandler.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectableBindings) {
        // Every dependency is a field, so nothing is added to getBindings: the constructor needs
        // no arguments.
        injectableBindings.add(marketUrlsBinding);
        injectableBindings.add(aQueryBinding);
        injectableBindings.add(contextBinding);
        injectableBindings.add(deviceHelperBinding);
        injectableBindings.add(securityHelperBinding);
        injectableBindings.add(supertypeBinding);
    }

    @Override
    public final Object get() {
        BannerHttpHandler result = new BannerHttpHandler();
        injectFields(result);
        return result;
    }

    private BannerHttpHandler create() {
        BannerHttpHandler result = new BannerHttpHandler();
        injectFields(result);
        return result;
    }

    private void injectFields(BannerHttpHandler object) {
        // All five target fields are package-private, and the adapter can reach them only because
        // it shares BannerHttpHandler's package.
        object.marketUrls = marketUrlsBinding.get();
        object.aQuery = aQueryBinding.get();
        object.context = contextBinding.get();
        object.deviceHelper = deviceHelperBinding.get();
        object.securityHelper = securityHelperBinding.get();
        // The superclass fields are injected last, into the same instance.
        supertypeBinding.injectMembers(object);
    }

    @Override
    public final void injectMembers(Object value) {
        // Passing any other type throws a ClassCastException at this cast.
        injectFields((BannerHttpHandler) value);
    }

}
