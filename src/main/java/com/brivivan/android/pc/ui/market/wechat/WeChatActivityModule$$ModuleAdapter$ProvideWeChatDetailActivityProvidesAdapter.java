/*
 * Exposes WeChatActivityModule.provideWeChatDetailActivity as a singleton binding keyed by the
 * WeChatDetailActivity class name, delegating each get() to the module instance captured at
 * construction.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code @dagger.Provides} method {@code provideWeChatDetailActivity} in
 * {@link WeChatActivityModule}.
 */
public final class WeChatActivityModule$$ModuleAdapter$ProvideWeChatDetailActivityProvidesAdapter extends ProvidesBinding<WeChatDetailActivity>implements Provider<WeChatDetailActivity> {
    private final WeChatActivityModule module;

    public WeChatActivityModule$$ModuleAdapter$ProvideWeChatDetailActivityProvidesAdapter(WeChatActivityModule module) {
        super("com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity", true, "com.brivivan.android.pc.ui.market.wechat.WeChatActivityModule", "provideWeChatDetailActivity");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public WeChatDetailActivity get() {
        // Yields null when the module was built with a WeChatListActivity, because only the other
        // constructor sets the detail field.
        return module.provideWeChatDetailActivity();
    }
}
