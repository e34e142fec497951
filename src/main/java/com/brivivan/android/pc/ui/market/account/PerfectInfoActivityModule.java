/*
 * Hands the PerfectInfoActivity it was built with to the object graph. The constructor keeps the
 * instance and both provider methods return it, once as the activity type and once as Context, so
 * anything injected into that activity that needs a Context gets the activity itself.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of PerfectInfoActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {PerfectInfoActivity_.class, PerfectInfoActivity.class}, complete = false, library = true, overrides = true)
public class PerfectInfoActivityModule {
    private final PerfectInfoActivity activity;

    public PerfectInfoActivityModule(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    PerfectInfoActivity providePerfectInfoActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
