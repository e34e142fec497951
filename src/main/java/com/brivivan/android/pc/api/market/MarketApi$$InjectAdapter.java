/*
 * Creates and injects MarketApi instances for Dagger 1. attach resolves one binding for the
 * MarketConvert field and one for the members of BaseApi. get builds a bare instance and passes it
 * to injectMembers, and getDependencies reports both bindings to the graph. attach has to run
 * before get or injectMembers, because both read the binding fields it fills.
 */
package com.brivivan.android.pc.api.market;

import com.brivivan.android.pc.api.BaseApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.brivivan.android.pc.api.market.MarketApi
 */
public final class MarketApi$$InjectAdapter extends Binding<MarketApi> implements Provider<MarketApi>, MembersInjector<MarketApi> {
    private Binding<MarketConvert> converterBinding;
    private Binding<BaseApi> baseApiBinding;

    public MarketApi$$InjectAdapter() {
        // The true singleton flag lets the graph keep one MarketApi, which matches the @Singleton
        // on the class. The members key is what another adapter requests when it only needs field
        // injection.
        super("com.brivivan.android.pc.api.market.MarketApi", "members/com.brivivan.android.pc.api.market.MarketApi", true, MarketApi.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        converterBinding = (Binding<MarketConvert>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketConvert", MarketApi.class, MarketApi$$InjectAdapter.class.getClassLoader());
        // The members/ key asks only for BaseApi's field injection, not for a provider. The
        // inherited fields are therefore filled on this same MarketApi object rather than on a new
        // BaseApi.
        baseApiBinding = (Binding<BaseApi>) linker.requestBinding("members/com.brivivan.android.pc.api.BaseApi", MarketApi.class, MarketApi$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Returns a new, fully injected instance.
     */
    @Override public MarketApi get() {
        MarketApi result = new MarketApi();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the provided instance.
     */
    @Override public void injectMembers(MarketApi object) {
        object.converter = converterBinding.get();
        // The subclass field is set first, and the BaseApi members binding then fills whatever
        // that binding injects into the inherited part of the same object.
        baseApiBinding.injectMembers(object);
    }

    /**
     * Contributes any other keys that may be used transitively.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set because they are reached only through field
        // injection, not through constructor parameters.
        injectMembersBindings.add(converterBinding);
        injectMembersBindings.add(baseApiBinding);
    }
}
