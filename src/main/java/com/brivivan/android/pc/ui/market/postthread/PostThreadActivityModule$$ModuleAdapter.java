/*
 * Describes PostThreadActivityModule to the dependency graph: the constructor passes the
 * members-injection key for PostThreadActivity_, no static injections and no includes, and marks
 * the module as incomplete and a library; getBindings then adds one provides binding that wraps
 * the module instance it is given.
 */
package com.brivivan.android.pc.ui.market.postthread;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PostThreadActivityModule$$ModuleAdapter extends ModuleAdapter<PostThreadActivityModule> {
    private static final Class<?>[] INCLUDES;
    private static final String[] INJECTS;
    private static final Class<?>[] STATIC_INJECTIONS;

    static {
        INJECTS = new String[] { "members/com.brivivan.android.pc.ui.market.postthread.PostThreadActivity_" };
        STATIC_INJECTIONS = new Class[0];
        INCLUDES = new Class[0];
    }

    public PostThreadActivityModule$$ModuleAdapter() {
        super(PostThreadActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    private static void addProvidesBinding(BindingsGroup bindingsGroup, PostThreadActivityModule postThreadActivityModule) {
        // Keyed by the activity's fully qualified class name, the same key the adapter reports to
        // its own superclass.
        bindingsGroup.contributeProvidesBinding("com.brivivan.android.pc.ui.market.postthread.PostThreadActivity", new PostThreadActivityModule$$ModuleAdapter$ProvidePostThreadActivityProvidesAdapter(postThreadActivityModule));
    }

    @Override
    public final void getBindings(BindingsGroup bindingsGroup, PostThreadActivityModule postThreadActivityModule) {
        addProvidesBinding(bindingsGroup, postThreadActivityModule);
    }
}
