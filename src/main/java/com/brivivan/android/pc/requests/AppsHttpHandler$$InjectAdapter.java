/*
 * Lets Dagger build and fill AppsHttpHandler objects. attach looks up one binding for each of the
 * four injected fields, plus a members binding for the AQueryHttpHandler superclass. get and
 * injectMembers both end in injectFields, which copies each binding's value into the handler.
 * attach must run before get or injectMembers, since every binding field stays null until then.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppsHttpHandler$$InjectAdapter extends Binding implements MembersInjector, Provider {
    private Binding<Context> contextBinding;
    private Binding<AQuery> aQueryBinding;
    private Binding<MarketUrls> marketUrlsBinding;
    private Binding<SecurityHelper> securityHelperBinding;
    private Binding<AQueryHttpHandler> supertypeBinding;

    public AppsHttpHandler$$InjectAdapter() {
        // The provide key is the plain class name and the members key carries the members/ prefix,
        // so this one adapter serves both get() and injectMembers().
        super("com.brivivan.android.pc.requests.AppsHttpHandler", "members/com.brivivan.android.pc.requests.AppsHttpHandler", false, AppsHttpHandler.class);
    }

    @Override
    public final void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context",
                AppsHttpHandler.class, getClass().getClassLoader());
        aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery",
                AppsHttpHandler.class, getClass().getClassLoader());
        marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls",
                AppsHttpHandler.class, getClass().getClassLoader());
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper",
                AppsHttpHandler.class, getClass().getClassLoader());
        // Requests the superclass's members binding rather than a provider, so injectFields can
        // pass the same object up and have the fields declared in AQueryHttpHandler filled.
        supertypeBinding = (Binding<AQueryHttpHandler>) linker.requestBinding(
                "members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppsHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectableBindings) {
        // All five bindings go into the injectable set and none into getBindings, because the
        // constructor takes no arguments and every dependency is a field.
        injectableBindings.add(contextBinding);
        injectableBindings.add(aQueryBinding);
        injectableBindings.add(marketUrlsBinding);
        injectableBindings.add(securityHelperBinding);
        injectableBindings.add(supertypeBinding);
    }

    @Override
    public final Object get() {
        AppsHttpHandler result = new AppsHttpHandler();
        injectFields(result);
        return result;
    }

    private AppsHttpHandler create() {
        AppsHttpHandler result = new AppsHttpHandler();
        injectFields(result);
        return result;
    }

    private void injectFields(AppsHttpHandler object) {
        // The securityHelper field is package-private, and this adapter can assign it only because
        // it sits in the same package.
        object.context = contextBinding.get();
        object.aQuery = aQueryBinding.get();
        object.marketUrls = marketUrlsBinding.get();
        object.securityHelper = securityHelperBinding.get();
        // The superclass fields are filled after this class's own fields, on the same object.
        supertypeBinding.injectMembers(object);
    }

    @Override
    public final void injectMembers(Object value) {
        // A value of any other type fails this cast with a ClassCastException.
        injectFields((AppsHttpHandler) value);
    }

}
