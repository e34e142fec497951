/*
 * Supplies the WeChat screens' dependencies to the object graph: the hosting activity passed to
 * the constructor, a collect fragment, and two list fragments that differ only by sort. Every
 * provider is a singleton, so each fragment is built once per graph and then reused.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(complete = false, library = true, injects = {
        WeChatListActivity_.class,
        WeChatCollectFragment_.class,
        WeChatListFragment_.class,
        WeChatDetailActivity_.class,
        WeChatDetailFragment_.class,
})
public class WeChatActivityModule {
    // Each constructor sets only one of these two fields; the other stays null, so the provider
    // for the activity that was not passed in returns null.
    private WeChatListActivity listActivity;
    private WeChatDetailActivity detailActivity;

    public WeChatActivityModule(WeChatListActivity listActivity) {
        this.listActivity = listActivity;
    }

    public WeChatActivityModule(WeChatDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Provides
    @Singleton
    WeChatDetailActivity provideWeChatDetailActivity() {
        return detailActivity;
    }

    @Provides
    @Singleton
    WeChatListActivity provideWeChatActivity() {
        return listActivity;
    }

    @Provides
    @Singleton
    WeChatCollectFragment provideWeChatCollectFragment() {
        // Built through its builder the first time it is requested; because of the singleton
        // scope, later requests get that same instance.
        return WeChatCollectFragment_.builder().build();
    }

    @Provides
    @Named("new")
    @Singleton
    WeChatListFragment provideWeChatNewFragment() {
        // "new" and "hot" differ only in the sort passed to setSort: 2 here, 4 below. Swapping the
        // values swaps which fragment each name yields.
        return WeChatListFragment_.getFragmentBuilder_().setSort(2).buildFragment();
    }

    @Provides
    @Named("hot")
    @Singleton
    WeChatListFragment provideWeChatHotFragment() {
        return WeChatListFragment_.getFragmentBuilder_().setSort(4).buildFragment();
    }

}
