/*
 * Reads videos from the external media store into MediaUtils$VideoUtils$VideoItem lists. Every
 * public lookup goes through query, which asks the content resolver for the COLUMNS projection
 * newest first, skips to the requested page and turns each row into an item with read. The camera
 * and others lists split rows by whether the path starts with the camera folder, getVideoInfo
 * filters by id, and getVideoSumSize adds up the full list. Thumbnails come from the store's own
 * thumbnail call and are re-encoded as JPEG.
 */
package com.brivivan.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.brivivan.media.UploadPath;
import com.brivivan.media.image.ImageUtils;

import java.util.ArrayList;

/**
 * The videos of the media store.
 */
public class MediaUtils$VideoUtils {
    /**
     * read takes columns by index, so this order must match the indices 0 to 6 used there; a new
     * column has to be appended and read at the next index.
     */
    private static final String[] COLUMNS = {
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE
    };

    private static MediaUtils$VideoUtils$VideoItem read(Cursor c) {
        MediaUtils$VideoUtils$VideoItem item = new MediaUtils$VideoUtils$VideoItem();
        item.id = c.getLong(0);
        item.name = c.getString(1);
        item.date_add = c.getLong(2);
        item.duration = c.getLong(3);
        item.size = c.getLong(4);
        item.path = c.getString(5);
        item.mime_type = c.getString(6);
        // The path is built from the id only, e.g. id 42 gives /sdctl/media/video/thumb/42.jpg; no
        // file is checked or created here.
        item.icon_path = "/sdctl/media/video/thumb/" + item.id + ".jpg";
        return item;
    }

    private static ArrayList<MediaUtils$VideoUtils$VideoItem> query(Context context, String selection,
            String[] args, int page, int pageSize) {
        ArrayList<MediaUtils$VideoUtils$VideoItem> list = new ArrayList<MediaUtils$VideoUtils$VideoItem>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                    selection, args, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (c == null) {
                return list;
            }
            // Pages start at 1: page 3 with pageSize 20 starts at row 40. A page or pageSize of 0
            // or less reads from row 0 with no limit.
            int start = page > 0 && pageSize > 0 ? (page - 1) * pageSize : 0;
            // A start past the last row fails the move, so an out-of-range page gives an empty
            // list.
            if (!c.moveToPosition(start)) {
                return list;
            }
            do {
                list.add(read(c));
            } while ((pageSize <= 0 || list.size() < pageSize) && c.moveToNext());
        } catch (Exception e) {
            // Any failure returns the rows read so far, so a caller may get a partial list rather
            // than an error.
            return list;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    public static ArrayList<MediaUtils$VideoUtils$VideoItem> getVideoList(Context context) {
        return query(context, null, null, -1, -1);
    }

    public static ArrayList<MediaUtils$VideoUtils$VideoItem> getVideoListInCamera(Context context, int page, int pageSize) {
        // This prefix match and the NOT LIKE in getVideoListInOthers divide the store's videos
        // between the two lists.
        return query(context, MediaStore.Video.Media.DATA + " LIKE ?",
                new String[] {UploadPath.getCameraPath() + "%"}, page, pageSize);
    }

    public static ArrayList<MediaUtils$VideoUtils$VideoItem> getVideoListInOthers(Context context, int page, int pageSize) {
        return query(context, MediaStore.Video.Media.DATA + " NOT LIKE ?",
                new String[] {UploadPath.getCameraPath() + "%"}, page, pageSize);
    }

    public static MediaUtils$VideoUtils$VideoItem getVideoInfo(Context context, long id) {
        ArrayList<MediaUtils$VideoUtils$VideoItem> list = query(context, MediaStore.Video.Media._ID + "=?",
                new String[] {String.valueOf(id)}, -1, -1);
        return list.isEmpty() ? null : list.get(0);
    }

    public static long getVideoSumSize(Context context) {
        long sum = 0;
        for (MediaUtils$VideoUtils$VideoItem item : getVideoList(context)) {
            sum += item.size;
        }
        return sum;
    }

    /** The video's thumbnail as JPEG bytes, or null when the store has none. */
    public static byte[] getVideoThumbnail(Context context, long id, int size) {
        try {
            // A requested size above 96 asks for the larger MINI_KIND thumbnail; 96 or less asks
            // for MICRO_KIND.
            Bitmap bm = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id,
                    size > 96 ? MediaStore.Video.Thumbnails.MINI_KIND : MediaStore.Video.Thumbnails.MICRO_KIND, null);
            return bm == null ? null : ImageUtils.compressBitmap(bm, Bitmap.CompressFormat.JPEG, 80);
        } catch (Exception e) {
            return null;
        }
    }

}
