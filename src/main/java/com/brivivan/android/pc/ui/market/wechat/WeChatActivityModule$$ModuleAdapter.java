/*
 * Tells the object graph what WeChatActivityModule contributes and how to install it. The
 * constructor passes the module class together with its injection targets and flags. getBindings
 * then registers five provides bindings, one per provider method, each wrapping the same module
 * instance so that lookups call back into that module. Two of these bindings share the
 * WeChatListFragment type and differ only by their @Named prefixes.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of contributed bindings from {@code @dagger.Module} definitions. This class contains
 * information of what is required to create and install a complete object graph. Also contains an
 * accessor for all known bindings installed by this module.
 */
public final class WeChatActivityModule$$ModuleAdapter extends ModuleAdapter<WeChatActivityModule> {
    /**
     * Entry points for members injection, one per class in the module's injects attribute, each
     * written with the members/ prefix used for members-injection keys.
     */
    private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.wechat.WeChatListActivity_", "members/com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment_", "members/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment_", "members/com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity_", "members/com.brivivan.android.pc.ui.market.wechat.WeChatDetailFragment_" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public WeChatActivityModule$$ModuleAdapter() {
        // The flags after INCLUDES are overrides false, complete false and library true, matching
        // the @Module attributes; being incomplete lets the graph accept dependencies this module
        // does not satisfy itself.
        super(WeChatActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, WeChatActivityModule module) {
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity", new WeChatActivityModule$$ModuleAdapter$ProvideWeChatDetailActivityProvidesAdapter(module));
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", new WeChatActivityModule$$ModuleAdapter$ProvideWeChatActivityProvidesAdapter(module));
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment", new WeChatActivityModule$$ModuleAdapter$ProvideWeChatCollectFragmentProvidesAdapter(module));
        // Without the Named prefix, this key and the next would collide on the same
        // WeChatListFragment key.
        map.contributeProvidesBinding("@javax.inject.Named(value=new)/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", new WeChatActivityModule$$ModuleAdapter$ProvideWeChatNewFragmentProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=hot)/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", new WeChatActivityModule$$ModuleAdapter$ProvideWeChatHotFragmentProvidesAdapter(module));
    }
}
