/*
 * Hands the MobileSafetyActivity it was built with to the object graph. The constructor keeps the
 * instance and both provider methods return it, as the activity type and as Context. initViews
 * plusses it onto the application graph, so injected members needing a Context get this activity.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of MobileSafetyActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {MobileSafetyActivity_.class, MobileSafetyActivity.class}, complete = false, library = true, overrides = true)
public class MobileSafetyActivityModule {
    private final MobileSafetyActivity activity;

    public MobileSafetyActivityModule(MobileSafetyActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    MobileSafetyActivity provideMobileSafetyActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
