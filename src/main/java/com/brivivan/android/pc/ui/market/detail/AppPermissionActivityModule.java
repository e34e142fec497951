/*
 * Object graph module that provides the AppPermissionActivity it was constructed with. complete is
 * false so the module may depend on bindings from the graph it joins, and library allows its
 * bindings to go unused.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                AppPermissionActivity_.class
        },
        library = true
)
public class AppPermissionActivityModule {
    private AppPermissionActivity activity;

    public AppPermissionActivityModule(AppPermissionActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    AppPermissionActivity provideActivity() {
        return activity;
    }
}
