/*
 * Describes AppIgnoreActivityModule to Dagger: it injects the members of AppIgnoreActivity_, has
 * no static injections or included modules, and contributes one binding, the activity provider.
 */
package com.brivivan.android.pc.ui.market.appignore;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppIgnoreActivityModule$$ModuleAdapter
        extends ModuleAdapter<AppIgnoreActivityModule> {
    private static final String[] INJECTS = new String[]{
            "members/com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity_"
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]{
    };
    private static final Class<?>[] INCLUDES = new Class<?>[]{
    };

    public AppIgnoreActivityModule$$ModuleAdapter() {
        // Flags mark the module as not overriding, incomplete and a library, matching its
        // annotation, so dependencies it lacks are expected from the parent graph.
        super(AppIgnoreActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, AppIgnoreActivityModule module) {
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity",
                new AppIgnoreActivityModule$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter(module));
    }

}
