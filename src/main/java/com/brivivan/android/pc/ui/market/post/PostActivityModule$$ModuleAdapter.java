/*
 * Describes to the object graph what PostActivityModule offers. That is the three classes it may
 * inject members into, plus one provider binding for PostActivity built around the module instance
 * passed to getBindings.
 */
package com.brivivan.android.pc.ui.market.post;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the PostActivity binding and the members-injection entry points of the "my posts"
 * screen's graph.
 */
public final class PostActivityModule$$ModuleAdapter extends ModuleAdapter<PostActivityModule>
{
    /**
     * Each key carries the members/ prefix because these classes only have their fields injected;
     * the graph never constructs them.
     */
    private static final String[] INJECTS = new String[] {
        "members/com.brivivan.android.pc.ui.market.post.PostActivity_",
        "members/com.brivivan.android.pc.ui.market.post.PostAdapter",
        "members/com.brivivan.android.pc.ui.market.post.PostItem_",
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
    };
    private static final Class<?>[] INCLUDES = new Class[] {
    };

    public PostActivityModule$$ModuleAdapter()
    {
        // Flags follow the @Module values: no overrides, complete = false, library = true.
        super(PostActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public final void getBindings(BindingsGroup map, PostActivityModule module)
    {
        // The key must match PostActivity's fully qualified name exactly so that requests for that
        // type resolve to this binding.
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.post.PostActivity", new PostActivityModule$$ModuleAdapter$ProvidePostActivityProvidesAdapter(module));
    }
}
