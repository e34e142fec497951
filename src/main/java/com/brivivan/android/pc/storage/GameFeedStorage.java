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
}
