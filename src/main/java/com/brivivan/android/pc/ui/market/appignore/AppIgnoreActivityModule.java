/*
 * Dagger module that hands out the activity it was constructed with; because it is incomplete, its
 * graph relies on the application graph for the other bindings.
 */
package com.brivivan.android.pc.ui.market.appignore;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = {AppIgnoreActivity_.class}, complete = false, library = true)
public class AppIgnoreActivityModule {

    private AppIgnoreActivity activity;

    public AppIgnoreActivityModule(AppIgnoreActivity activity) {
        this.activity = activity;
    }

    // A singleton in the child graph; every request returns the same stored activity.
    @Provides
    @Singleton
    AppIgnoreActivity provideAppManagerActivityV2() {
        return activity;
    }
}
