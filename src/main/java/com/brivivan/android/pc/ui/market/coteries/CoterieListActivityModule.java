/*
 * Object-graph module whose annotation lists the three classes it can inject. It holds the
 * activity but declares no provider methods.
 */
package com.brivivan.android.pc.ui.market.coteries;

import dagger.Module;

@Module(complete = false, injects = {CoterieListActivity_.class, CoterieListHeaderView_.class, CoterieListFragment_.class}, library = true)
public class CoterieListActivityModule {
    private CoterieListActivity activity;

    public CoterieListActivityModule(CoterieListActivity coterieListActivity) {
        this.activity = coterieListActivity;
    }
}
