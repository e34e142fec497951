/*
 * Dagger module that keeps the AppCollectActivity passed to its constructor and provides that same
 * instance as a singleton to anything in the graph that asks for an AppCollectActivity.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = AppCollectActivity_.class,
        complete = false,
        library = true
)
public class AppCollectActivityModule {
    private AppCollectActivity activity;

    public AppCollectActivityModule(AppCollectActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    AppCollectActivity provideAppManagerActivity() {
        return this.activity;
    }

}
