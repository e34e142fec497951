/*
 * Deletes the songs a JSON selection stands for and reports the count as a small JSON text.
 */
package com.brivivan.media.audio;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.media.MediaQuery;

import java.util.ArrayList;

/**
 * Deletes a selection of songs with their files: {"d": count}, {"d": -1} for a bad selection.
 */
public class SDAudioDel {

    public static String delete(Context context, String content) {
        SDAudioSelctionParam sel = content == null ? null : SDAudioSelctionParam.fromJson(content);
        // fromJson gives m=-1 for text it can't read, so unreadable input fails isValid here.
        if (sel == null || !sel.isValid()) {
            return "{\"d\":-1}";
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        // The ids are collected first, so deleteByIds gets exactly the rows the selection matches,
        // narrowed by album_id when d is set.
        for (MediaQuery.Row r : MediaQuery.query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                sel.toSelection("album_id"), null, null, 0, -1)) {
            ids.add(r.id);
        }
        return "{\"d\":" + MediaQuery.deleteByIds(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ids) + "}";
    }
}
