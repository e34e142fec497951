/*
 * Hands a given AppManagerActivity instance to the object graph so that dependents can inject it.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        library = true,
        injects = {
        AppManagerActivity_.class
}
)
public class AppManagerActivityModule {
    // Set once by the constructor, so the module must be built with the activity before the graph
    // uses it.
    private AppManagerActivity activity;

    public AppManagerActivityModule(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    AppManagerActivity provideAppManagerActivityV2() {
        return activity;
    }
}
