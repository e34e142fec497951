/*
 * Hands the one PostThreadActivity held by a PostThreadActivityModule to the dependency graph:
 * get() asks the module's provider method each time, and the constructor registers it under the
 * activity's type key as a non-singleton library binding.
 */
package com.brivivan.android.pc.ui.market.postthread;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PostThreadActivityModule$$ModuleAdapter$ProvidePostThreadActivityProvidesAdapter extends ProvidesBinding<PostThreadActivity> implements Provider<PostThreadActivity> {
    private final PostThreadActivityModule module;

    @Override
    public final PostThreadActivity get() {
        return this.module.providePostThreadActivity();
    }

    public PostThreadActivityModule$$ModuleAdapter$ProvidePostThreadActivityProvidesAdapter(PostThreadActivityModule module) {
        super("com.brivivan.android.pc.ui.market.postthread.PostThreadActivity", false, "com.brivivan.android.pc.ui.market.postthread.PostThreadActivityModule", "providePostThreadActivity");
        this.module = module;
        setLibrary(true);
    }
}
