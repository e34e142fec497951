/*
 * Lets Dagger create an AppFeedLoader. attach resolves bindings for Context and FeedsHttpHandler.
 * get constructs the loader with the Context, and injectMembers then sets its handler field.
 * Context is reported as a construction dependency and the handler as a member dependency,
 * matching how each one is supplied.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.content.Context;

import com.brivivan.android.pc.requests.FeedsHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppFeedLoader$$InjectAdapter extends Binding<AppFeedLoader>
        implements MembersInjector<AppFeedLoader>, Provider<AppFeedLoader> {
    private Binding<FeedsHttpHandler> handler;
    private Binding<Context> context;

    public AppFeedLoader$$InjectAdapter() {
        // Provider key by class name, members key with the members/ prefix; false marks the
        // binding as not a singleton, so each get builds a new loader.
        super("com.brivivan.android.pc.ui.market.appfeed.AppFeedLoader",
                "members/com.brivivan.android.pc.ui.market.appfeed.AppFeedLoader", false,
                AppFeedLoader.class);
    }

    @Override
    public void attach(Linker linker) {
        context = (Binding<Context>) linker.requestBinding("android.content.Context", AppFeedLoader.class,
                getClass().getClassLoader());
        handler = (Binding<FeedsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.FeedsHttpHandler", AppFeedLoader.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        getBindings.add(context);
        injectMembersBindings.add(handler);
    }

    @Override
    public AppFeedLoader get() {
        // Constructor injection first, then field injection, so handler is set before the loader
        // is handed out.
        AppFeedLoader result = new AppFeedLoader(context.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AppFeedLoader object) {
        object.handler = handler.get();
    }

}
