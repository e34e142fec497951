/*
 * Deletes the pictures a JSON selection stands for, narrowed to a folder by bucket_id, and reports
 * how many were removed.
 */
package com.brivivan.media.image;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.media.MediaQuery;
import com.brivivan.media.MediaSelection;

import java.util.ArrayList;

/**
 * Deletes a selection of pictures (see MediaSelection; d is the folder) with their files:
 * {"d": deleted count}, or {"d": -1} for a selection that can't be read.
 */
public class SDImageDel {

    public static String delete(Context context, String content) {
        // MediaSelection.parse returns null for JSON it can't read, so both null and an invalid
        // mode give -1.
        MediaSelection sel = content == null ? null : MediaSelection.parse(content, MediaSelection.class);
        if (sel == null || !sel.isValid()) {
            return "{\"d\":-1}";
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        // The ids are gathered from the store first, so deleteByIds receives exactly the matching
        // rows.
        for (MediaQuery.Row r : MediaQuery.query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                sel.toSelection("bucket_id"), null, null, 0, -1)) {
            ids.add(r.id);
        }
        return "{\"d\":" + MediaQuery.deleteByIds(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids) + "}";
    }
}
