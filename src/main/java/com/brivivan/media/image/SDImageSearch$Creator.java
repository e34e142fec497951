/*
 * Counts and pages the pictures whose title or path contains kw, newest first, optionally within
 * one folder. It wraps them in a Result that carries the overall total.
 */
package com.brivivan.media.image;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.common.Jsonable;
import com.brivivan.media.MediaQuery;

import java.util.ArrayList;

/**
 * Searches pictures by name (mode 1) or by path (mode 2), in one folder (did) or all, paged.
 */
public class SDImageSearch$Creator {

    public static class Result extends Jsonable {
        public int total;
        public int offset;
        public ArrayList<SDImage> list = new ArrayList<SDImage>();
    }

    public static Result create(Context context, String kw, int mode, int offset, int pcount, long did) {
        // Only mode 2 searches _data, the full path; mode 1 and every other value search title.
        String col = mode == 2 ? "_data" : "title";
        String sel = col + " LIKE ?";
        String[] args = {"%" + kw + "%"};
        if (did >= 0) {
            sel += " AND bucket_id=?";
            // args is rebuilt so its values follow the order of the placeholders: the pattern
            // first, then the folder id.
            args = new String[] {"%" + kw + "%", String.valueOf(did)};
        }
        Result r = new Result();
        r.offset = offset;
        // The count uses the same condition as the page, so total covers every match, not just
        // list.
        r.total = MediaQuery.count(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel, args);
        for (MediaQuery.Row row : MediaQuery.query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel, args,
                "date_added DESC", offset, pcount)) {
            r.list.add(SDImage.from(row));
        }
        return r;
    }
}
