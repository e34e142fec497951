/*
 * Keeps the activity passed to its constructor and offers that same object as both
 * MobileRegisterActivity and Context.
 */
package com.brivivan.android.pc.ui.market.register;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of MobileRegisterActivity: the application graph plus this activity, as itself and as the Context.
 * complete=false lets it use the application's bindings.
 */
@Module(injects = {MobileRegisterActivity_.class, MobileRegisterActivity.class}, complete = false, library = true, overrides = true)
public class MobileRegisterActivityModule {
    private final MobileRegisterActivity activity;

    public MobileRegisterActivityModule(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    MobileRegisterActivity provideMobileRegisterActivity() {
        return activity;
    }

    // overrides = true lets this Context binding take the place of one already in the application
    // graph, rather than failing as a duplicate.
    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
