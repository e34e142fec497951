/*
 * Otto bus subscriber that the fragment registers after its views are set up. Each of its two
 * events, a gift being obtained or a login finishing, resets the page to 1 and reloads, so the
 * list is rebuilt rather than extended.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.otto.GiftGetEvent;
import com.brivivan.android.pc.otto.LoginFinishEvent;
import com.squareup.otto.Subscribe;

public class GiftUserFragment$EventHandler {
    final GiftUserFragment fragment;

    public GiftUserFragment$EventHandler(GiftUserFragment f) {fragment = f;}
        @Subscribe
        public void onGiftGetEvent(GiftGetEvent event) {
            fragment.logger.debug("onGiftGetEvent");
            fragment.page = GiftUserFragment.FIRST_PAGE;
            fragment.loadData();
        }

        @Subscribe
        public void onLoginFinishEvent(LoginFinishEvent event) {
            fragment.page = GiftUserFragment.FIRST_PAGE;
            fragment.loadData();
        }
    }
