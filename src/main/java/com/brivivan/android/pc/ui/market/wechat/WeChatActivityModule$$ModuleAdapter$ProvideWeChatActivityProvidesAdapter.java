/*
 * Exposes WeChatActivityModule.provideWeChatActivity to the object graph as a singleton binding;
 * get() calls back into the module instance captured at construction.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code @dagger.Provides} method {@code provideWeChatActivity} in
 * {@link WeChatActivityModule}.
 */
public final class WeChatActivityModule$$ModuleAdapter$ProvideWeChatActivityProvidesAdapter extends ProvidesBinding<WeChatListActivity>implements Provider<WeChatListActivity> {
    private final WeChatActivityModule module;

    public WeChatActivityModule$$ModuleAdapter$ProvideWeChatActivityProvidesAdapter(WeChatActivityModule module) {
        // The key is the bare class name with no qualifier, and it must match the key under which
        // the module adapter registers this binding.
        super("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", true, "com.brivivan.android.pc.ui.market.wechat.WeChatActivityModule", "provideWeChatActivity");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public WeChatListActivity get() {
        return module.provideWeChatActivity();
    }
}
