/*
 * Holds the videos picked for a zip export, filled from JSON by Gson, and renders the picked ids
 * as a comma-separated list. fromJson returns null for text Gson can't read, and it never returns
 * an object whose l is null.
 */
package com.brivivan.media.video;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The videos chosen for a zip export: mode m (1: the ids in l, 0: all but them) among the camera's
 * (wh 1) or the other (wh 0) videos.
 */
public class VideoParams {
    public int m = -1;
    public ArrayList<Long> l = new ArrayList<Long>();
    public int wh = -1;

    /** The parsed params, or null when the text can't be read. */
    public static VideoParams fromJson(String json) {
        try {
            VideoParams p = new Gson().fromJson(json, VideoParams.class);
            // A parsed object can carry a null l, for example from an explicit null in the text.
            // Swapping in an empty list keeps getIdListString from throwing.
            if (p != null && p.l == null) {
                p.l = new ArrayList<Long>();
            }
            return p;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getIdListString() {
        StringBuilder sb = new StringBuilder();
        for (Long id : l) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            // Ids 3 and 17 give "3,17". An empty list gives no text at all.
            sb.append(id.longValue());
        }
        return sb.toString();
    }
}
