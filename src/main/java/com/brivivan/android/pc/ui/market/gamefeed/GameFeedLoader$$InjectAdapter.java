/*
 * Dagger binding that builds a GameFeedLoader. attach resolves the Context binding for the
 * constructor and the FeedsHttpHandler binding for the handler field. get constructs the loader
 * from the context and then fills the field. attach must run before get or injectMembers, since
 * both read the binding fields it sets.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.content.Context;

import com.brivivan.android.pc.requests.FeedsHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GameFeedLoader$$InjectAdapter extends Binding
    implements MembersInjector, Provider
{

    public GameFeedLoader$$InjectAdapter()
    {
        // The arguments are the provide key, the members-injection key, false so that a new loader
        // is built on each get, and the class that requires the bindings.
        super("com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader", "members/com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader", false, com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader.class, getClass().getClassLoader());
        handlerBinding = (Binding<FeedsHttpHandler>)linker.requestBinding("com.brivivan.android.pc.requests.FeedsHttpHandler", com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set set, Set set1)
    {
        // Constructor dependencies go in the first set and field dependencies in the second.
        set.add(contextBinding);
        set1.add(handlerBinding);
    }

    @Override
    public final Object get()
    {
        com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader gamefeedloader = new com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader(contextBinding.get());
        injectFields(gamefeedloader);
        return gamefeedloader;
    }

    @Override
    public final void injectMembers(Object object)
    {
        // Fills only the handler field of an existing loader; the context stays as its constructor
        // set it.
        injectFields((com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader)object);
    }

    private com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader newInstance()
    {
        com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader gamefeedloader = new com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader(contextBinding.get());
        injectFields(gamefeedloader);
        return gamefeedloader;
    }

    /**
     * Shared by get and injectMembers, so a new field dependency needs adding only here and in
     * attach and getDependencies.
     */
    private void injectFields(com.brivivan.android.pc.ui.market.gamefeed.GameFeedLoader gamefeedloader)
    {
        gamefeedloader.handler = handlerBinding.get();
    }

    private Binding<Context> contextBinding;
    private Binding<FeedsHttpHandler> handlerBinding;
}
