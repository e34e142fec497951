/*
 * Builds absolute folder paths under the external storage root for the camera, the wallpapers and
 * uploaded pictures; only the pictures folder is created when missing.
 */
package com.brivivan.media;

import android.os.Environment;

import java.io.File;

/**
 * The folders where pictures from the PC land and where the camera and wallpapers are.
 */
public class UploadPath {

    private static String root() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getCameraPath() {
        return root() + "/DCIM/Camera";
    }

    public static String getWallpaperPath() {
        return root() + "/wallpaper";
    }

    /** Where uploaded pictures go; made when missing. */
    public static String getDefaultImagePath() {
        File dir = new File(root() + "/Pictures");
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path comes back even if the folder could
            // not be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
