/*
 * Holds Emotion entries with a paging position; clear empties the list and resets the position to
 * zero.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Emotion;

import java.util.ArrayList;

public class EmotionsStorage {
    public ArrayList<Emotion> emotions = new ArrayList<Emotion>();
    public int position = 0;

    private void clear() {
        emotions.clear();
        position = 0;
    }
}
