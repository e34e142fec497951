/*
 * Answers requests for RankListActivity by calling provideRankListActivity on the module it holds.
 * It is registered as a singleton and marked as a library binding, so the graph does not report it
 * when nothing uses it.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class RankListActivityModule$$ModuleAdapter$ProvideRankListActivityProvidesAdapter extends ProvidesBinding<RankListActivity> implements Provider<RankListActivity> {
    private final RankListActivityModule module;

    public RankListActivityModule$$ModuleAdapter$ProvideRankListActivityProvidesAdapter(RankListActivityModule module) {
        // Key, singleton flag, module name and method name identify this binding in lookups and
        // error messages.
        super("com.brivivan.android.pc.ui.market.ranklist.RankListActivity", true, "com.brivivan.android.pc.ui.market.ranklist.RankListActivityModule", "provideRankListActivity");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public RankListActivity get() {
        return module.provideRankListActivity();
    }
}
