/*
 * Picks a thumbnail by the lower-case extension from FileHelper.parseFileExt. Images are decoded
 * through ImageUtils and center-cropped to a square of size by size. APKs are read as uninstalled
 * package archives for their icon, and videos give a single frame cropped the same way. Any
 * exception, or any other extension, yields null.
 */
package com.brivivan.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.brivivan.media.image.ImageUtils;

/**
 * The icon of a file in the PC client's file list: a scaled image for pictures, the app icon for
 * APKs, a frame for videos (PNG bytes), or null when the file has none.
 */
public class FileThumbnail {

    public static byte[] getFileThumbnail(Context context, String path, int type, int size) {
        String ext = FileHelper.parseFileExt(path);
        try {
            if ("jpg".equals(ext) || "jpeg".equals(ext) || "png".equals(ext) || "gif".equals(ext)
                    || "bmp".equals(ext) || "webp".equals(ext)) {
                Bitmap bm = ImageUtils.decodeBitmap(path, size);
                if (bm == null) {
                    return null;
                }
                // extractThumbnail scales and center-crops to exactly size by size; PNG is
                // lossless, so the quality of 100 has no effect.
                Bitmap thumb = ThumbnailUtils.extractThumbnail(bm, size, size);
                return ImageUtils.compressBitmap(thumb, Bitmap.CompressFormat.PNG, 100);
            }
            if ("apk".equals(ext)) {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(path, 0);
                if (info == null || info.applicationInfo == null) {
                    return null;
                }
                ApplicationInfo ai = info.applicationInfo;
                // Pointing both source paths at the archive makes loadIcon read the icon from this
                // file, since the package isn't installed.
                ai.sourceDir = path;
                ai.publicSourceDir = path;
                Drawable icon = ai.loadIcon(pm);
                return icon == null ? null : ImageUtils.drawableToBytes(icon);
            }
            if ("mp4".equals(ext) || "3gp".equals(ext) || "mkv".equals(ext) || "avi".equals(ext)) {
                // Takes a MINI_KIND frame, then crops it to the same square used for pictures.
                Bitmap bm = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bm == null) {
                    return null;
                }
                return ImageUtils.compressBitmap(ThumbnailUtils.extractThumbnail(bm, size, size),
                        Bitmap.CompressFormat.PNG, 100);
            }
        } catch (Exception e) {
            // Decoding and package-parsing failures all end here as null, the same answer as for a
            // file type with no thumbnail.
            return null;
        }
        return null;
    }
}
