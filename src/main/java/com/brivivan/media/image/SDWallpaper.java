/*
 * Decodes a picture at full size, found by store id or given by path, and hands it to
 * WallpaperManager, returning whether that worked.
 */
package com.brivivan.media.image;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Sets the phone's wallpaper from a picture of the media store or a file.
 */
public class SDWallpaper {

    public static boolean setWallpaperById(Context context, long id) {
        SDImage image = SDImage.getImageById(context, id);
        // A missing picture gives false without calling setWallpaperByPath.
        return image != null && setWallpaperByPath(context, image.path);
    }

    public static boolean setWallpaperByPath(Context context, String path) {
        if (path == null) {
            return false;
        }
        Bitmap bm = BitmapFactory.decodeFile(path);
        if (bm == null) {
            return false;
        }
        // Write and permission failures give false; anything else thrown passes to the caller.
        try {
            WallpaperManager.getInstance(context).setBitmap(bm);
            return true;
        } catch (IOException e) {
            return false;
        } catch (SecurityException e) {
            return false;
        }
    }
}
