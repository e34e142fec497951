/*
 * Holds the otto subscriber that GiftListFragment registers on the shared event bus; it receives
 * ConnectChangeEvent posts and takes no action on them.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.squareup.otto.Subscribe;

public class GiftListFragment$EventHandler {

    public GiftListFragment$EventHandler(GiftListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {
    }

    final GiftListFragment fragment;
}
