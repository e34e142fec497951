/*
 * Receives Otto bus events for WeChatListFragment while it is registered. A lock-clear event
 * redraws the grid so lock icons are checked again. A connectivity event reporting an available
 * network resumes loading: the current page if the offline marker is visible, a full reload
 * otherwise.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.net.NetworkInfo;
import android.view.View;

import com.brivivan.android.pc.otto.ClearLockEvent;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.squareup.otto.Subscribe;

public class WeChatListFragmentEventHandler {
    final WeChatListFragment outer;
    public WeChatListFragmentEventHandler(WeChatListFragment outer) {
        this.outer = outer;
    }

    @Subscribe
    public void onClearLockEvent(ClearLockEvent event) {
        outer.logger.debug("onClearLockEvent");
        outer.adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {
        // 重新连接网络自动刷新
        NetworkInfo info = event.getNetworkInfo();
        // A null NetworkInfo counts as no network, and the event is ignored.
        if (!(info == null || !info.isAvailable())) {
            if (outer.emptyView.getVisibility() == View.VISIBLE) {
                outer.checkNetwork();
            } else {
                outer.reload();
                outer.autoLoad = true;
            }
        }
    }
}
