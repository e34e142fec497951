/*
 * Singleton whose one synchronized method runs screencap into a PNG next to the target, decodes
 * it, deletes the PNG and re-encodes the image as a JPEG at the target path. Synchronizing keeps
 * two requests from writing the same temp files at once. Every failure, from a missing folder or
 * tool to an image that will not decode, returns false.
 */
package com.brivivan.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a screenshot with the system's screencap tool (which needs the shell's rights) into the
 * server's temp file /sdcard/airdroid/temp as a JPEG of the given quality.
 */
public class Screenshot {
    public static final String TEMP_PATH = "/sdcard/airdroid/temp";
    public static final String SCREENCAP = "/system/bin/screencap";
    private static Screenshot sInstance;

    public static synchronized Screenshot getInstance() {
        if (sInstance == null) {
            sInstance = new Screenshot();
        }
        return sInstance;
    }

    /** True when a new screenshot was written. */
    public synchronized boolean execToGetAScreenShot(Context context, int quality) {
        File png = new File(TEMP_PATH + ".png");
        File parent = png.getParentFile();
        // The folder is created only when missing; if that fails, nothing can be written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        if (!new File(SCREENCAP).exists()) {
            return false;
        }
        try {
            Process p = new ProcessBuilder(SCREENCAP, "-p", png.getAbsolutePath()).redirectErrorStream(true).start();
            // The exit code is not read; a failed capture shows up below as a file that does not
            // decode.
            p.waitFor();
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        Bitmap bm = BitmapFactory.decodeFile(png.getAbsolutePath());
        // The PNG is deleted whether or not it decoded, so only the JPEG remains.
        png.delete();
        if (bm == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(TEMP_PATH);
            return bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled on every path after compressing, which frees its pixels at
            // once.
            bm.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }
}
