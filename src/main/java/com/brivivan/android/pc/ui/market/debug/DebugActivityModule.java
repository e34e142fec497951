/*
 * Supplies one DebugActivity instance to an object graph, both under its own type and as the
 * Context.
 */
package com.brivivan.android.pc.ui.market.debug;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of DebugActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {DebugActivity_.class, DebugActivity.class}, complete = false, library = true, overrides = true)
public class DebugActivityModule {
    private final DebugActivity activity;

    // One module is made per activity instance, and both provide methods return this same
    // reference, so the two bindings always yield the same object.
    public DebugActivityModule(DebugActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    DebugActivity provideDebugActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
