package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Feed;

import java.util.ArrayList;

/**
 * A cached game feed list with a paging position; clear resets both.
 */
public class GameFeedStorage {
    public ArrayList<Feed> feeds = new ArrayList<Feed>();
    public int position = 0;

    public final void clear() {
        feeds.clear();
        position = 0;
    }

    /**
     * Called when the main screen starts: a list kept in memory from an earlier main screen is
     * dropped, with its paging position, so the screen loads it fresh.
     */
    public final void checkStorageProduct() {
        if (!feeds.isEmpty() || position != 0) {
            clear();
        }
    }
}
