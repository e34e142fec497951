/*
 * Dagger module that hands out the one ManagerActivity it was built with, for the graph that
 * activity extends.
 */
package com.brivivan.android.pc.ui.market.manager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets it rely on bindings from the parent graph.
 */
@dagger.Module(
        complete = false, injects = {
        ManagerActivity_.class
},
library = true, overrides = true)
public class ManagerActivityModule {
    private ManagerActivity activity;

    public ManagerActivityModule(ManagerActivity activity) {
        this.activity = activity; }

    @Provides @Singleton
    ManagerActivity provideManagerActivity() {
        return activity;
    }

}
