/*
 * Describes SpecialDetailActivityModule to Dagger: the one members-injection key it may inject, no
 * static injections or includes, and a single binding for Activity. The constructor flags mirror
 * the @Module annotation: not overriding, not complete, and a library.
 */
package com.brivivan.android.pc.ui.market.special;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SpecialDetailActivityModule$$ModuleAdapter extends ModuleAdapter<SpecialDetailActivityModule>
{
    private static final String[] INJECTS = new String[] {
        "members/com.brivivan.android.pc.ui.market.special.SpecialDetailFragment_",
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
    };
    private static final Class<?>[] INCLUDES = new Class[] {
    };

    public SpecialDetailActivityModule$$ModuleAdapter()
    {
        super(SpecialDetailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public final void getBindings(BindingsGroup map, SpecialDetailActivityModule module)
    {
        // Each call wraps the given module instance, so the Activity supplied is the one passed to
        // that module's constructor.
        map.contributeProvidesBinding("android.app.Activity", new SpecialDetailActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
    }
}
