package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Feed;

import java.util.ArrayList;

/**
 * A cached feed list together with a paging position; clear resets both.
 */
public class AppFeedStorage {
    public ArrayList<Feed> feeds = new ArrayList<Feed>();
    public int position = 0;

    public final void clear() {
        feeds.clear();
        position = 0;
    }
}
