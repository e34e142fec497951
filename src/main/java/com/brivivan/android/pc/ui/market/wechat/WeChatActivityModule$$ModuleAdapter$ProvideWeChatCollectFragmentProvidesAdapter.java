package com.brivivan.android.pc.ui.market.wechat;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code @dagger.Provides} method {@code provideWeChatCollectFragment} in
 * {@link WeChatActivityModule}.
 */
public final class WeChatActivityModule$$ModuleAdapter$ProvideWeChatCollectFragmentProvidesAdapter extends ProvidesBinding<WeChatCollectFragment>implements Provider<WeChatCollectFragment> {
    private final WeChatActivityModule module;

    public WeChatActivityModule$$ModuleAdapter$ProvideWeChatCollectFragmentProvidesAdapter(WeChatActivityModule module) {
        // The key must match the key used in getBindings exactly, or the fragment cannot be
        // resolved.
        super("com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment", true, "com.brivivan.android.pc.ui.market.wechat.WeChatActivityModule", "provideWeChatCollectFragment");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public WeChatCollectFragment get() {
        // Calls the module each time. Reuse relies on the singleton flag passed to super, not on
        // this method.
        return module.provideWeChatCollectFragment();
    }
}
