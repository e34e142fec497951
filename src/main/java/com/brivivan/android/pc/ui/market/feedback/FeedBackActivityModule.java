/*
 * Supplies one FeedBackActivity instance to an object graph, both under its own type and as the
 * Context.
 */
package com.brivivan.android.pc.ui.market.feedback;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of FeedBackActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {FeedBackActivity_.class, FeedBackActivity.class}, complete = false, library = true, overrides = true)
public class FeedBackActivityModule {
    private final FeedBackActivity activity;

    // One module is made per activity instance, and both provide methods return this reference, so
    // the two bindings always give the same object.
    public FeedBackActivityModule(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    FeedBackActivity provideFeedBackActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
