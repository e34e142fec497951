/*
 * Dagger module that exposes this screen's activity and an information fragment to the
 * activity-level graph.
 */
package com.brivivan.android.pc.ui.market.information;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = { InformationActivity_.class, InformationFragment_.class}, complete = false, library = true)
public class InformationActivityModule {

    // Set once by the constructor; provideInformationActivity returns this same reference.
    private InformationActivity activity;

    public InformationActivityModule(InformationActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    InformationActivity provideInformationActivity() {
        return activity;
    }

    @Provides
    @Singleton
    InformationFragment provideInformationFragment() {
        // Singleton scope means the graph builds this fragment once and returns the cached
        // instance afterwards.
        return InformationFragment_.builder().build();
    }

}
