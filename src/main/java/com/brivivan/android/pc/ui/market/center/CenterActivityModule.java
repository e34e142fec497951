/*
 * Binds the user centre activity under its own type and under Context. overrides=true lets the
 * Context binding take the place of any Context the application graph provides, and library=true
 * lets either binding go unused without a validation error.
 */
package com.brivivan.android.pc.ui.market.center;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The user centre's graph: the application graph plus this activity, as its Context. complete=false
 * lets it use the application's bindings (UserStorage).
 */
@Module(injects = {CenterActivity_.class, CenterActivity.class}, complete = false, library = true, overrides = true)
public class CenterActivityModule {
    private final CenterActivity activity;

    public CenterActivityModule(CenterActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    CenterActivity provideCenterActivity() {
        return activity;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return activity;
    }
}
