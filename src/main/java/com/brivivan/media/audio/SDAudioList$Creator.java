/*
 * Builds one page of music from the audio store, for one album or for all of it. "is_music<>0"
 * leaves out audio not marked as music, and the album id goes in as a bind argument.
 */
package com.brivivan.media.audio;

import android.content.Context;

/**
 * A page of the songs of one album (albumId < 0: all music).
 */
public class SDAudioList$Creator {

    public static SDAudioPage create(Context context, long albumId, int offset, int pcount, int order, int inc) {
        if (albumId < 0) {
            return SDAudioPage.load(context, "is_music<>0", null, offset, pcount, order, inc);
        }
        return SDAudioPage.load(context, "is_music<>0 AND album_id=?", new String[] {String.valueOf(albumId)}, offset,
                pcount, order, inc);
    }
}
