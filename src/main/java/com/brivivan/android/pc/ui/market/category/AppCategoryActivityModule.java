/*
 * Dagger 1 module created per AppCategoryActivity in its onCreate. It exposes that activity as a
 * singleton binding and lists the generated screen, fragment and item-view classes it may inject.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of AppCategoryActivity: it hands out the activity and injects the category fragment
 * and its row views. complete = false: Context, MarketApi and the others come from the app graph.
 */
@dagger.Module(injects = {
        AppCategoryActivity_.class, AppCategoryFragment_.class, AppCategoryItemView_.class
}, library = true, complete = false)
public class AppCategoryActivityModule {
    // The one activity this module serves; each new activity gets a new module.
    private final AppCategoryActivity activity;

    public AppCategoryActivityModule(AppCategoryActivity activity) {
        this.activity = activity;
    }

    // The method returns the same field on every call anyway, so @Singleton only fixes the caching
    // in the binding.
    @Singleton
    @Provides
    AppCategoryActivity provideAppCategoryActivity() {
        return activity;
    }
}
