/*
 * Hands the PassSafetyActivity it was built with to the object graph. The constructor keeps the
 * instance and both provider methods return it, once as the activity type and once as Context, so
 * anything injected into that activity that needs a Context gets the activity itself.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of PassSafetyActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {PassSafetyActivity_.class, PassSafetyActivity.class}, complete = false, library = true, overrides = true)
public class PassSafetyActivityModule {
    private final PassSafetyActivity activity;

    public PassSafetyActivityModule(PassSafetyActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    PassSafetyActivity providePassSafetyActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
