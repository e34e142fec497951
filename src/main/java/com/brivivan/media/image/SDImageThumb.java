/*
 * Picks the newest picture of the camera folder, of the wallpaper folder, or of everything else,
 * and returns it cropped to a size by size PNG. Types other than 1 and 2 count as others.
 */
package com.brivivan.media.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.brivivan.media.MediaQuery;
import com.brivivan.media.UploadPath;

import java.util.ArrayList;

/**
 * The icon of a picture group: the newest picture of the camera (type 1), the wallpapers
 * (type 2) or the other folders (type 3), as a PNG square; null when the group is empty.
 */
public class SDImageThumb {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_WALLPAPER = 2;
    public static final int TYPE_OTHERS = 3;

    public static byte[] getThumbByType(Context context, int type, int size) {
        String sel;
        String[] args;
        if (type == TYPE_CAMERA) {
            sel = "_data LIKE ?";
            // The "/%" after the folder means only files under that folder match, not a sibling
            // folder whose name starts the same.
            args = new String[] {UploadPath.getCameraPath() + "/%"};
        } else if (type == TYPE_WALLPAPER) {
            sel = "_data LIKE ?";
            args = new String[] {UploadPath.getWallpaperPath() + "/%"};
        } else {
            sel = "_data NOT LIKE ? AND _data NOT LIKE ?";
            args = new String[] {UploadPath.getCameraPath() + "/%", UploadPath.getWallpaperPath() + "/%"};
        }
        ArrayList<MediaQuery.Row> rows = MediaQuery.query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel,
                args, "date_added DESC", 0, 1);
        if (rows.isEmpty()) {
            return null;
        }
        // decodeBitmap keeps the longer side at least size, so fewer pixels are loaded.
        // extractThumbnail then scales and centre-crops the result to exactly size by size.
        Bitmap bm = ImageUtils.decodeBitmap(rows.get(0).path, size);
        if (bm == null) {
            return null;
        }
        return ImageUtils.compressBitmap(ThumbnailUtils.extractThumbnail(bm, size, size), Bitmap.CompressFormat.PNG, 100);
    }
}
