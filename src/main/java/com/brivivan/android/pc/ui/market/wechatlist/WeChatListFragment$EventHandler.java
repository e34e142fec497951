/*
 * Otto subscriber that handles a ClearLockEvent by refreshing its fragment's grid adapter, so each
 * cell checks the lock pref again. The fragment registers it in onResume and unregisters it in
 * onPause.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

import com.brivivan.android.pc.otto.ClearLockEvent;
import com.squareup.otto.Subscribe;

public class WeChatListFragment$EventHandler {
    final WeChatListFragment fragment;

    public WeChatListFragment$EventHandler(WeChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onClearLockEvent(ClearLockEvent event) {
        fragment.logger.debug("onClearLockEvent");
        fragment.adapter.notifyDataSetChanged();
    }

}
