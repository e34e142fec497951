/*
 * Dagger module that hands the activity passed to its constructor to the graph as the singleton
 * SetActivity binding.
 */
package com.brivivan.android.pc.ui.market.set;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, injects = SetActivity_.class, library = true, overrides = true)
public class SetActivityModule {
    private SetActivity activity;

    public SetActivityModule(SetActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    SetActivity provideSetActivity() {
        return this.activity;
    }

}
