/*
 * Finds videos whose title contains kw, among the camera's videos, the others, or all of them, and
 * loads a page through SDVideoPage.load.
 */
package com.brivivan.media.video;

import android.content.Context;

/**
 * Searches videos by title: mode 1 the camera's, 2 the others, else all; paged.
 */
public class SDVideoSearch$Creator {

    public static SDVideoPage create(Context context, String kw, int mode, int offset, int pcount, int order, int inc) {
        String like = "%" + kw + "%";
        if (mode == 1) {
            // The title pattern comes first in args because its placeholder precedes the one in
            // CAMERA or OTHERS.
            return SDVideoPage.load(context, "title LIKE ? AND " + SDVideoPage.CAMERA,
                    new String[] {like, SDVideoPage.cameraLike()}, offset, pcount, order, inc);
        }
        if (mode == 2) {
            return SDVideoPage.load(context, "title LIKE ? AND " + SDVideoPage.OTHERS,
                    new String[] {like, SDVideoPage.cameraLike()}, offset, pcount, order, inc);
        }
        return SDVideoPage.load(context, "title LIKE ?", new String[] {like}, offset, pcount, order, inc);
    }
}
