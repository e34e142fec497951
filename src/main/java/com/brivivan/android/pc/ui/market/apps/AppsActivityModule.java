package com.brivivan.android.pc.ui.market.apps;

import android.app.Activity;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger 1 module that is not self-contained (complete = false); the activity binding comes from
 * the constructor, so each activity instance needs its own module.
 */
@dagger.Module(
    complete = false,
    injects =  {
        AppsActivity_.class,
        AppListFragment_.class
    },
    library = true
)
public class AppsActivityModule
{
    private AppsActivity activity;

    public AppsActivityModule(AppsActivity activity)
    {
        this.activity = activity;
    }

    @Provides @Singleton
    AppsActivity provideAppsActivity ()
    {
        return activity;
    }

    // The list adapter and its rows take the activity as android.app.Activity, as the special
    // topic's graph gives it.
    @Provides @Singleton
    Activity provideActivity ()
    {
        return activity;
    }

    // Singleton within the graph, so the adapter reuses one fragment built once by the
    // AndroidAnnotations builder.
    @Provides @Singleton
    AppListFragment provideAppListFragment ()
    {
        return AppListFragment_.builder().build();
    }
}
