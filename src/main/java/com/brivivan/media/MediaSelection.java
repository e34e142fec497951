/*
 * Reads a media selection sent as JSON and turns it into an SQL condition on _id, optionally
 * narrowed to one folder or album. The audio and image delete and zip classes parse it, check
 * isValid, then pass toSelection to their store queries.
 */
package com.brivivan.media;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A selection of media the PC client sends: mode m (1: the ids in l, 0: all but them), and
 * optionally the folder/album id d (-1: all).
 */
public class MediaSelection {
    public static final int MODE_UNSELECTED = 0;
    public static final int MODE_SELECTED = 1;

    public int m = -1;
    public ArrayList<Long> l = new ArrayList<Long>();
    public long d = -1;

    /**
     * Gson errors are runtime exceptions and give null here. A null l, as from "l":null, becomes
     * an empty list, so getIdListString never meets null.
     */
    public static <T extends MediaSelection> T parse(String json, Class<T> type) {
        try {
            T t = new Gson().fromJson(json, type);
            if (t != null && t.l == null) {
                t.l = new ArrayList<Long>();
            }
            return t;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * m keeps its default of -1 when the JSON has no m, so such a selection is rejected.
     */
    public boolean isValid() {
        return m == MODE_SELECTED || m == MODE_UNSELECTED;
    }

    public String getIdListString() {
        StringBuilder sb = new StringBuilder();
        for (Long id : l) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id.longValue());
        }
        return sb.toString();
    }

    /** The SQL condition (ids only, so no values need quoting) this selection stands for. */
    public String toSelection(String bucketColumn) {
        // For m=1, l=[3,7], d=5 and "bucket_id" this gives "_id IN (3,7) AND bucket_id=5"; m=0
        // builds NOT IN instead.
        StringBuilder sb = new StringBuilder("_id ").append(m == MODE_SELECTED ? "" : "NOT ").append("IN (")
                .append(getIdListString()).append(")");
        if (d >= 0 && bucketColumn != null) {
            sb.append(" AND ").append(bucketColumn).append("=").append(d);
        }
        return sb.toString();
    }
}
