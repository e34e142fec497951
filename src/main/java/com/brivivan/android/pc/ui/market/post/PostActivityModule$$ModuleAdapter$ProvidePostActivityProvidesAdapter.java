/*
 * Wraps one PostActivityModule so the object graph can obtain the "my posts" PostActivity. Each
 * get() returns whatever the module's providePostActivity gives, and this binding keeps no copy of
 * its own.
 */
package com.brivivan.android.pc.ui.market.post;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that forwards each get() to the module's providePostActivity method.
 */
public final class PostActivityModule$$ModuleAdapter$ProvidePostActivityProvidesAdapter extends ProvidesBinding<PostActivity>
        implements Provider<PostActivity>
{
    private final PostActivityModule module;

    public PostActivityModule$$ModuleAdapter$ProvidePostActivityProvidesAdapter(PostActivityModule module)
    {
        // The false flag marks the binding as not a singleton, so the graph calls get() on every
        // request. The module still always returns the same activity.
        super("com.brivivan.android.pc.ui.market.post.PostActivity", false, "com.brivivan.android.pc.ui.market.post.PostActivityModule", "providePostActivity");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final PostActivity get()
    {
        return module.providePostActivity();
    }
}
