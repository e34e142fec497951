/*
 * Dagger adapter that builds SpecialDetailLoader with a Context from the graph, then sets its
 * httpHandler field. The Context is a constructor argument, so getDependencies lists it among the
 * get bindings. httpHandler is listed as a members-injection dependency. attach must resolve both
 * before get is called.
 */
package com.brivivan.android.pc.ui.market.special;

import android.content.Context;

import com.brivivan.android.pc.requests.SpecialDetailHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SpecialDetailLoader$$InjectAdapter extends Binding<SpecialDetailLoader> implements MembersInjector<SpecialDetailLoader>, Provider<SpecialDetailLoader>
{
    private Binding<Context> contextBinding;
    private Binding<SpecialDetailHttpHandler> httpHandlerBinding;

    public SpecialDetailLoader$$InjectAdapter()
    {
        // The false flag means not a singleton, so each get yields a new loader.
        super("com.brivivan.android.pc.ui.market.special.SpecialDetailLoader", "members/com.brivivan.android.pc.ui.market.special.SpecialDetailLoader", false, SpecialDetailLoader.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SpecialDetailLoader.class, getClass().getClassLoader());
        httpHandlerBinding = (Binding<SpecialDetailHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SpecialDetailHttpHandler", SpecialDetailLoader.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        getBindings.add(contextBinding);
        injectMembersBindings.add(httpHandlerBinding);
    }

    @Override
    public final SpecialDetailLoader get()
    {
        // The constructor runs first and field injection follows, so httpHandler is still null
        // inside the constructor.
        SpecialDetailLoader result = new SpecialDetailLoader(contextBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(SpecialDetailLoader object)
    {
        object.httpHandler = httpHandlerBinding.get();
    }
}
