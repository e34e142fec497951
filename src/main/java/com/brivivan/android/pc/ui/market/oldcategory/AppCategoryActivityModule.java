/*
 * Supplies the hosting AppCategoryActivity to the child graph that the activity builds with plus.
 * Because the module is declared incomplete, its injected classes may take their other bindings
 * from the parent graph.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = {
        AppCategoryFragment_.class, AppCategoryActivity_.class
}, library = true, complete = false)
public class AppCategoryActivityModule {
    private AppCategoryActivity activity;

    public AppCategoryActivityModule(AppCategoryActivity activity) {
        this.activity = activity;
    }

    @Singleton
    @Provides
    AppCategoryActivity provideAppCategoryActivity() {
        return activity;
    }
}
