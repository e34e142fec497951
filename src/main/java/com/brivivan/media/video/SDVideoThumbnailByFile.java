/*
 * Makes a video thumbnail from a frame of the video's own file, found by its store id, instead of
 * using the store's saved thumbnail.
 */
package com.brivivan.media.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.brivivan.media.MediaQuery;

import java.util.ArrayList;

/**
 * A video's thumbnail made from a frame of its file, as PNG bytes (null when it can't be read).
 */
public class SDVideoThumbnailByFile extends SDVideoThumbnail {

    public SDVideoThumbnailByFile(Context context, long id) {
        super(context, id);
    }

    @Override
    public byte[] getThumbnail(int size) {
        ArrayList<MediaQuery.Row> rows = MediaQuery.query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?",
                new String[] {String.valueOf(id)}, null, 0, 1);
        // A missing row, or a row without a path, gives null before any file is opened.
        if (rows.isEmpty() || rows.get(0).path == null) {
            return null;
        }
        try {
            // A file that can't be read yields a null bitmap, which toPng turns into null;
            // exceptions also give null.
            Bitmap bm = ThumbnailUtils.createVideoThumbnail(rows.get(0).path, MediaStore.Images.Thumbnails.MINI_KIND);
            return toPng(bm, size);
        } catch (Exception e) {
            return null;
        }
    }
}
