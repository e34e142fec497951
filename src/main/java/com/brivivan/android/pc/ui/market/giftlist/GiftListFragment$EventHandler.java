/*
 * Otto subscriber for GiftListFragment: on a GiftGetEvent it lowers the remaining count of the
 * gift with the event's id in the fragment's storage and redraws the list. The fragment registers
 * it on the bus in onResume and removes it in onDestroy.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import com.brivivan.android.pc.otto.GiftGetEvent;
import com.brivivan.android.pc.storage.beans.Gift;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class GiftListFragment$EventHandler
{

    final GiftListFragment fragment;

    public GiftListFragment$EventHandler(GiftListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Subscribe
    public void onGiftGetEvent(GiftGetEvent event)
    {
        int giftId = event.getGiftId();
        // The list is read when the event arrives, so it sees pages appended since the handler was
        // made.
        ArrayList<Gift> gifts = fragment.storage.gifts;
        if(gifts.size() > 0)
        {
            // Stops at the first id match. Example: event id 7 and gift 7 with remainCount 5 leave
            // it at 4 and redraw; with no match nothing changes.
            for (int i = 0; i < gifts.size(); i++) {
                Gift gift = (Gift)gifts.get(i);
                if (gift.id == giftId) {
                    gift.remainCount = gift.remainCount - 1;
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
            }

            return;
        }
    }
}
