/*
 * Hands the one AboutActivity it was built with to its graph under two keys, each created once per
 * graph.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of AboutActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {AboutActivity_.class, AboutActivity.class}, complete = false, library = true, overrides = true)
public class AboutActivityModule {
    private final AboutActivity activity;

    public AboutActivityModule(AboutActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    AboutActivity provideAboutActivity() {
        return activity;
    }

    // overrides=true lets this Context binding take precedence over a Context from the application
    // graph.
    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
