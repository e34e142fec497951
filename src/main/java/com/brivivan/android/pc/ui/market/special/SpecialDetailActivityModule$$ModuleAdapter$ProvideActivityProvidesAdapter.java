/*
 * Dagger binding that answers requests for android.app.Activity by calling the module's
 * provideActivity. It is marked as a library binding, so it is not reported when unused.
 */
package com.brivivan.android.pc.ui.market.special;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SpecialDetailActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
        implements Provider<Activity>
{
    private final SpecialDetailActivityModule module;

    public SpecialDetailActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(SpecialDetailActivityModule module)
    {
        // The true flag makes this binding a singleton, matching @Singleton on provideActivity.
        super("android.app.Activity", true, "com.brivivan.android.pc.ui.market.special.SpecialDetailActivityModule", "provideActivity");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final Activity get()
    {
        return module.provideActivity();
    }
}
