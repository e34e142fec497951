/*
 * Supplies the AppListActivity instance to the activity-level graph that initObjectGraph builds
 * with plus.
 */
package com.brivivan.android.pc.ui.market.applist;


import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of AppListActivity: it hands out the activity and injects the list fragments and their
 * rows. complete = false: MarketApi, the download helpers and the rest come from the app graph.
 */
@Module(injects = {
        AppListActivity_.class, AppListFragment_.class, AppListViewItem_.class
}, library = true, complete = false)
public class AppListActivityModule
{
    private final AppListActivity activity;

    public AppListActivityModule(AppListActivity activity)
    {
        this.activity = activity;
    }

    // A singleton within the graph built from this module, so each graph holds exactly the
    // activity that created it.
    @Singleton
    @Provides
    AppListActivity provideAppListActivity()
    {
        return activity;
    }
}
