/*
 * Creates and injects MarketConvert instances for Dagger 1. attach looks up the Gson and
 * SecurityHelper bindings, and get builds a converter and fills both fields through injectMembers.
 * getDependencies reports both bindings to the graph. attach must run before the other methods,
 * which read the binding fields it sets.
 */
package com.brivivan.android.pc.api.market;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.SecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.brivivan.android.pc.api.market.MarketConvert
 */
public final class MarketConvert$$InjectAdapter extends Binding<MarketConvert> implements Provider<MarketConvert>, MembersInjector<MarketConvert> {
    private Binding<Gson> gsonBinding;
    private Binding<SecurityHelper> securityHelperBinding;

    public MarketConvert$$InjectAdapter() {
        // The false singleton flag means this adapter does not cache, so each get builds a new
        // converter. The singleton MarketApi keeps the one it was given.
        super("com.brivivan.android.pc.api.market.MarketConvert", "members/com.brivivan.android.pc.api.market.MarketConvert", false, MarketConvert.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", MarketConvert.class, MarketConvert$$InjectAdapter.class.getClassLoader());
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", MarketConvert.class, MarketConvert$$InjectAdapter.class.getClassLoader());
    }

    /**
     * Returns a new, fully injected instance.
     */
    @Override public MarketConvert get() {
        MarketConvert result = new MarketConvert();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the provided instance.
     */
    @Override public void injectMembers(MarketConvert object) {
        object.gson = gsonBinding.get();
        // Both fields are filled before the converter is handed out, so fromBody can rely on gson
        // being set.
        object.securityHelper = securityHelperBinding.get();
    }

    /**
     * Contributes any other keys that may be used transitively.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are field dependencies, so they are reported in the members set rather than among
        // the get bindings.
        injectMembersBindings.add(gsonBinding);
        injectMembersBindings.add(securityHelperBinding);
    }
}
