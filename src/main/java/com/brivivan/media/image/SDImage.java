/*
 * Holds one picture's fields copied from a MediaQuery.Row, with its bucket id as dir_id, and looks
 * a picture up by its store id.
 */
package com.brivivan.media.image;

import android.content.Context;
import android.provider.MediaStore;

import com.brivivan.media.MediaQuery;

import java.util.ArrayList;

/**
 * One picture of the media store.
 */
public class SDImage {
    public long id;
    public String path;
    public String name;
    public long size;
    public long date_added;
    public long dir_id;

    static SDImage from(MediaQuery.Row r) {
        SDImage i = new SDImage();
        i.id = r.id;
        i.path = r.path;
        i.name = r.name;
        i.size = r.size;
        i.date_added = r.date_added;
        i.dir_id = r.bucket_id;
        return i;
    }

    /** The picture with the id, or null. */
    public static SDImage getImageById(Context context, long id) {
        // The id goes in as a bind argument, with 0 and 1 in the places SDAudioPage.load fills
        // with offset and pcount. An empty result gives null.
        ArrayList<MediaQuery.Row> rows = MediaQuery.query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "_id=?", new String[] {String.valueOf(id)}, null, 0, 1);
        return rows.isEmpty() ? null : from(rows.get(0));
    }
}
