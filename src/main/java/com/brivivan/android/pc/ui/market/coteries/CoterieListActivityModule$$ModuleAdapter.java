/*
 * Module adapter listing the members keys that CoterieListActivityModule may inject. It declares
 * no static injections and no included modules.
 */
package com.brivivan.android.pc.ui.market.coteries;

import dagger.internal.ModuleAdapter;

public final class CoterieListActivityModule$$ModuleAdapter extends ModuleAdapter<CoterieListActivityModule> {
    private static final String[] INJECTS = new String[]{"members/com.brivivan.android.pc.ui.market.coteries.CoterieListActivity_", "members/com.brivivan.android.pc.ui.market.coteries.CoterieListHeaderView_", "members/com.brivivan.android.pc.ui.market.coteries.CoterieListFragment_"};
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
    private static final Class<?>[] INCLUDES = new Class[0];

    public CoterieListActivityModule$$ModuleAdapter() {
        // The last two flags mirror the module annotation: it is not complete and it is a library
        // module.
        super(CoterieListActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }
}
