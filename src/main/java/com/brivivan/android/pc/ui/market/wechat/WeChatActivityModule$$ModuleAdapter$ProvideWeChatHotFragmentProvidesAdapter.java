/*
 * Binds the WeChatListFragment qualified with @Named("hot") to
 * WeChatActivityModule.provideWeChatHotFragment as a singleton, delegating each get() to the
 * captured module instance.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code @dagger.Provides} method {@code provideWeChatHotFragment} in
 * {@link WeChatActivityModule}.
 */
public final class WeChatActivityModule$$ModuleAdapter$ProvideWeChatHotFragmentProvidesAdapter extends ProvidesBinding<WeChatListFragment>implements Provider<WeChatListFragment> {
    private final WeChatActivityModule module;

    public WeChatActivityModule$$ModuleAdapter$ProvideWeChatHotFragmentProvidesAdapter(WeChatActivityModule module) {
        // The Named prefix on the key keeps this binding apart from the "new" binding of the same
        // fragment type.
        super("@javax.inject.Named(value=hot)/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", true, "com.brivivan.android.pc.ui.market.wechat.WeChatActivityModule", "provideWeChatHotFragment");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public WeChatListFragment get() {
        // Returns the fragment the module builds with sort 4.
        return module.provideWeChatHotFragment();
    }
}
