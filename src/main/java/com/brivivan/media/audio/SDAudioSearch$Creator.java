/*
 * Finds songs whose title contains kw, optionally inside one album, and loads a page of them
 * through SDAudioPage.load.
 */
package com.brivivan.media.audio;

import android.content.Context;

/**
 * Searches songs by title, in one album (did) or all, paged.
 */
public class SDAudioSearch$Creator {

    public static SDAudioPage create(Context context, String kw, int offset, int pcount, int order, int inc, long did) {
        // The % on both sides make a substring match; any % or _ inside kw still acts as a
        // wildcard.
        String like = "%" + kw + "%";
        if (did >= 0) {
            return SDAudioPage.load(context, "title LIKE ? AND album_id=?", new String[] {like, String.valueOf(did)},
                    offset, pcount, order, inc);
        }
        return SDAudioPage.load(context, "title LIKE ?", new String[] {like}, offset, pcount, order, inc);
    }
}
