/*
 * Exposes ManagerActivityModule.provideManagerActivity as a Dagger binding under the
 * ManagerActivity key. Any request for that type returns the activity the module was built with.
 */
package com.brivivan.android.pc.ui.market.manager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ManagerActivityModule$$ModuleAdapter$ProvideManagerActivityProvidesAdapter extends ProvidesBinding<ManagerActivity>
        implements Provider<ManagerActivity> {
    private final ManagerActivityModule module;

    public ManagerActivityModule$$ModuleAdapter$ProvideManagerActivityProvidesAdapter(ManagerActivityModule module) {
        // true marks it a singleton, and the module and method names identify where it comes from.
        // setLibrary(true) lets it go unused.
        super("com.brivivan.android.pc.ui.market.manager.ManagerActivity", true, "com.brivivan.android.pc.ui.market.manager.ManagerActivityModule", "provideManagerActivity");
        this.module = module;
        setLibrary(true);
    }

    @Override public ManagerActivity get() {
        return module.provideManagerActivity();
    }
}
