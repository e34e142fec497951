/*
 * Tells the object graph which classes this module injects and which bindings it adds. getBindings
 * registers one binding under the RankListActivity key, backed by the providing adapter. The
 * constructor flags match the module's settings: no overrides, complete set to false and library
 * set to true.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class RankListActivityModule$$ModuleAdapter extends ModuleAdapter<RankListActivityModule> {
    /**
     * Injection targets are the members of RankListActivity_ and RankListFragment_, matching the
     * module's injects list.
     */
    private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.ranklist.RankListActivity_", "members/com.brivivan.android.pc.ui.market.ranklist.RankListFragment_" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public RankListActivityModule$$ModuleAdapter() {
        super(RankListActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, RankListActivityModule module) {
        contributeBindings(map, module);
    }

    private static void contributeBindings(BindingsGroup map, RankListActivityModule module) {
        // The key string must match the type named where RankListActivity is requested, or the
        // lookup will not find this binding.
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.ranklist.RankListActivity", new RankListActivityModule$$ModuleAdapter$ProvideRankListActivityProvidesAdapter(module));
    }
}
