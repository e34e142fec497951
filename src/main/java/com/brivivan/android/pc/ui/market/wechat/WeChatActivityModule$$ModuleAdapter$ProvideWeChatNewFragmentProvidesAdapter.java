/*
 * Binds the WeChatListFragment qualified with @Named("new") to
 * WeChatActivityModule.provideWeChatNewFragment as a singleton, delegating each get() to the
 * captured module instance.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code @dagger.Provides} method {@code provideWeChatNewFragment} in
 * {@link WeChatActivityModule}.
 */
public final class WeChatActivityModule$$ModuleAdapter$ProvideWeChatNewFragmentProvidesAdapter extends ProvidesBinding<WeChatListFragment>implements Provider<WeChatListFragment> {
    private final WeChatActivityModule module;

    public WeChatActivityModule$$ModuleAdapter$ProvideWeChatNewFragmentProvidesAdapter(WeChatActivityModule module) {
        // The Named prefix on the key keeps this binding apart from the "hot" binding of the same
        // fragment type.
        super("@javax.inject.Named(value=new)/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", true, "com.brivivan.android.pc.ui.market.wechat.WeChatActivityModule", "provideWeChatNewFragment");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public WeChatListFragment get() {
        // Returns the fragment the module builds with sort 2.
        return module.provideWeChatNewFragment();
    }
}
