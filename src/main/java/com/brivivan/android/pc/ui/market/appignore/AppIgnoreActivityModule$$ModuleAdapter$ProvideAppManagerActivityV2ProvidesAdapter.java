/*
 * Binds the AppIgnoreActivity key to the module's provider method, so a request for that type
 * returns the activity the module was built with. The true flag makes it a singleton, and
 * setLibrary(true) keeps the binding from being reported if it goes unused.
 */
package com.brivivan.android.pc.ui.market.appignore;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppIgnoreActivityModule$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter
        extends ProvidesBinding<AppIgnoreActivity>
        implements Provider<AppIgnoreActivity> {
    private final AppIgnoreActivityModule module;

    public AppIgnoreActivityModule$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter(
            AppIgnoreActivityModule module) {
        super("com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity", true,
                "com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivityModule", "provideAppManagerActivityV2");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public AppIgnoreActivity get() {
        return module.provideAppManagerActivityV2();
    }
}
