/*
 * Lets Dagger create DownLoadStatAllHttpHandler objects and fill their five @Inject fields, plus
 * the fields inherited from AQueryHttpHandler. attach resolves a binding for each field type and a
 * members binding for the superclass. getDependencies hands all of them back as field
 * dependencies. get builds a handler with the no-argument constructor and passes it through
 * injectFields, the same routine injectMembers uses for an object built elsewhere. Until attach
 * has run, every binding field is null and injection fails.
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

public final class DownLoadStatAllHttpHandler$$InjectAdapter extends Binding implements MembersInjector, Provider {
    /**
     * Each field holds the binding for the DownLoadStatAllHttpHandler field of the same type and
     * is set only by attach.
     */
    private Binding<Context> contextBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<MarketUrls> marketUrlsBinding;
    private Binding<AQuery> aQueryBinding;
    private Binding<SecurityHelper> securityHelperBinding;
    private Binding<AQueryHttpHandler> supertypeBinding;

    public DownLoadStatAllHttpHandler$$InjectAdapter() {
        // The plain key identifies this binding for get(), and the members/ key identifies it for
        // injectMembers().
        super("com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler", "members/com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler", false, DownLoadStatAllHttpHandler.class);
    }

    @Override
    public final void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding(
                "android.content.Context", DownLoadStatAllHttpHandler.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding(
                "com.brivivan.android.pc.base.DeviceHelper", DownLoadStatAllHttpHandler.class, getClass().getClassLoader());
        marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding(
                "com.brivivan.android.pc.configs.MarketUrls", DownLoadStatAllHttpHandler.class, getClass().getClassLoader());
        aQueryBinding = (Binding<AQuery>) linker.requestBinding(
                "com.androidquery.AQuery", DownLoadStatAllHttpHandler.class, getClass().getClassLoader());
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding(
                "com.brivivan.android.pc.base.SecurityHelper", DownLoadStatAllHttpHandler.class, getClass().getClassLoader());
        // The members/ key selects the binding that fills fields of an existing AQueryHttpHandler,
        // which injectFields calls last.
        supertypeBinding = (Binding<AQueryHttpHandler>) linker.requestBinding(
                "members/com.brivivan.android.pc.requests.AQueryHttpHandler", DownLoadStatAllHttpHandler.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectableBindings) {
        // getBindings stays empty because the constructor has no parameters, so all six
        // dependencies count as injectable fields.
        injectableBindings.add(contextBinding);
        injectableBindings.add(deviceHelperBinding);
        injectableBindings.add(marketUrlsBinding);
        injectableBindings.add(aQueryBinding);
        injectableBindings.add(securityHelperBinding);
        injectableBindings.add(supertypeBinding);
    }

    @Override
    public final Object get() {
        DownLoadStatAllHttpHandler result = new DownLoadStatAllHttpHandler();
        injectFields(result);
        return result;
    }

    private DownLoadStatAllHttpHandler create() {
        DownLoadStatAllHttpHandler result = new DownLoadStatAllHttpHandler();
        injectFields(result);
        return result;
    }

    private void injectFields(DownLoadStatAllHttpHandler object) {
        // The context, deviceHelper, marketUrls and securityHelper fields are package-private, and
        // this adapter can assign them only because it shares their package; aQuery is public.
        object.context = contextBinding.get();
        object.deviceHelper = deviceHelperBinding.get();
        object.marketUrls = marketUrlsBinding.get();
        object.aQuery = aQueryBinding.get();
        object.securityHelper = securityHelperBinding.get();
        // Inherited fields are filled after the subclass's fields, on the same object.
        supertypeBinding.injectMembers(object);
    }

    @Override
    public final void injectMembers(Object value) {
        // Any other type fails this cast with a ClassCastException.
        injectFields((DownLoadStatAllHttpHandler) value);
    }

}
