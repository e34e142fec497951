/*
 * Makes a video's thumbnail as a size by size PNG. This class asks the store for its small
 * thumbnail by id, while SDVideoThumbnailByFile overrides getThumbnail to take a frame from the
 * file. getThumbByType uses that subclass on the newest video of a group, and context and id are
 * protected so the subclass can query the store.
 */
package com.brivivan.media.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.brivivan.media.MediaQuery;
import com.brivivan.media.image.ImageUtils;

import java.util.ArrayList;

/**
 * A video's thumbnail from the media store, as PNG bytes (null when there is none).
 */
public class SDVideoThumbnail {
    public static final int TYPE_CAMERA = 11;
    public static final int TYPE_OTHERS = 12;

    protected final Context context;
    protected final long id;

    public SDVideoThumbnail(Context context, long id) {
        this.context = context;
        this.id = id;
    }

    public byte[] getThumbnail(int size) {
        try {
            // Any exception from the store gives null, and so does a missing thumbnail.
            Bitmap bm = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id,
                    MediaStore.Video.Thumbnails.MINI_KIND, null);
            return toPng(bm, size);
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] toPng(Bitmap bm, int size) {
        if (bm == null) {
            return null;
        }
        // extractThumbnail scales and centre-crops to size by size before the PNG coding.
        return ImageUtils.compressBitmap(ThumbnailUtils.extractThumbnail(bm, size, size), Bitmap.CompressFormat.PNG, 100);
    }

    /** The thumbnail of the newest video of the camera (type 11) or of the others (type 12). */
    public static byte[] getThumbByType(Context context, int type, int max) {
        // Any type other than 12 picks the camera videos.
        String sel = type == TYPE_OTHERS ? SDVideoPage.OTHERS : SDVideoPage.CAMERA;
        ArrayList<MediaQuery.Row> rows = MediaQuery.query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sel,
                new String[] {SDVideoPage.cameraLike()}, "date_added DESC", 0, 1);
        if (rows.isEmpty()) {
            return null;
        }
        return new SDVideoThumbnailByFile(context, rows.get(0).id).getThumbnail(max);
    }
}
