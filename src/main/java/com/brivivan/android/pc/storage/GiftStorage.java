package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Gift;

import java.util.ArrayList;

/**
 * Holds the gift list plus a paging index; both fields are public and written by callers directly.
 */
public class GiftStorage {
    public ArrayList<Gift> gifts = new ArrayList<Gift>();
    public int index = 0;
    /** Start of the next page of the gift list. */
    public int start = 0;
    /** Offset of the next page of the user's own gifts. */
    public int offset = 0;

    /**
     * Empties the list and rewinds the index to zero together, so a refill starts from the first
     * page.
     */
    public void reset() {
        gifts.clear();
        index = 0;
        start = 0;
        offset = 0;
    }
}
