/*
 * Dagger module that offers the activity it was built with, so RankListActivity_ and
 * RankListFragment_ can have it injected.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {RankListActivity_.class, RankListFragment_.class}, complete = false, library = true)
public class RankListActivityModule {
    private RankListActivity activity;

    public RankListActivityModule(RankListActivity activity) {
        this.activity = activity;
    }

    // A singleton within the graph built from this module; each module instance returns the one
    // activity it holds.
    @Provides
    @Singleton
    RankListActivity provideRankListActivity() {
        return activity;
    }
}
