/*
 * Builds the singleton EmotionApi and fills its injected fields. attach must run before get or
 * injectMembers, because it resolves the MarketConvert binding and BaseApi's members binding that
 * both of them read. getDependencies reports those two as member-injection dependencies. get calls
 * the no-arg constructor, then injectMembers sets marketConvert and passes the object on so
 * BaseApi's own fields are filled.
 */
package com.brivivan.android.pc.api.emotion;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.api.market.MarketConvert;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EmotionApi$$InjectAdapter extends Binding<EmotionApi> implements Provider<EmotionApi>, MembersInjector<EmotionApi> {
    private Binding<MarketConvert> marketConvert;
    private Binding<BaseApi> supertype;

    public EmotionApi$$InjectAdapter() {
        // The provide key and the "members/" key both name EmotionApi, and the flag marks the
        // binding as a singleton, which matches the annotation on EmotionApi.
        super("com.brivivan.android.pc.api.emotion.EmotionApi", "members/com.brivivan.android.pc.api.emotion.EmotionApi", true, EmotionApi.class);
    }

    @Override
    public void attach(Linker linker) {
        this.marketConvert = (Binding<MarketConvert>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketConvert", EmotionApi.class, getClass().getClassLoader());
        // Requests only BaseApi's members binding, with no provider, so injectMembers can fill the
        // inherited fields.
        this.supertype = (Binding<BaseApi>) linker.requestBinding("members/com.brivivan.android.pc.api.BaseApi", EmotionApi.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.marketConvert);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public EmotionApi get() {
        EmotionApi result = new EmotionApi();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EmotionApi object) {
        object.marketConvert = this.marketConvert.get();
        // Runs after marketConvert is set, so EmotionApi's own field is in place before the
        // inherited fields are filled.
        this.supertype.injectMembers(object);
    }
}
