/*
 * Static helpers for the server's file operations. Each checks its input first and reports failure
 * as false, null or "" instead of throwing. They don't depend on each other, except that
 * isValidApk checks existence through fileExists.
 */
package com.brivivan.common;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

/**
 * Static file helpers of the PC server (file data, extensions, free space, media scan).
 */
public class FileHelper {

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // False both for a missing file and for a failed delete, so the caller can't tell the two
        // apart.
        return file.exists() && file.delete();
    }

    /**
     * Reads the whole file into memory, so the file has to fit in the heap; any I/O error,
     * including a missing file, gives null.
     */
    public static byte[] getFileData(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            // in stays null when opening fails, so close is only tried on a stream that was
            // opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }

    /** The extension of a file name, lower case, without the dot ("" when none). */
    public static String parseFileExt(String fileName) {
        if (fileName == null) {
            return "";
        }
        int slash = fileName.lastIndexOf('/');
        int dot = fileName.lastIndexOf('.');
        // The dot must come after the last slash and must not end the name: "a.b/readme" and
        // "name." both give "", and "Photo.JPG" gives "jpg".
        if (dot < 0 || dot < slash || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    /** The file name without its extension. */
    public static String removeFileExt(String fileName) {
        if (fileName == null) {
            return null;
        }
        int slash = fileName.lastIndexOf('/');
        int dot = fileName.lastIndexOf('.');
        // dot <= 0 keeps names such as ".nomedia" whole; only the last extension is cut, so
        // "a.tar.gz" becomes "a.tar".
        if (dot <= 0 || dot < slash) {
            return fileName;
        }
        return fileName.substring(0, dot);
    }

    /** Whether the storage holding dir (or its nearest existing parent) has room for size bytes. */
    public static boolean isFreeSpaceEnough(long size, String dir) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File f = new File(dir);
        // Walks up to the nearest existing ancestor so a folder that isn't created yet can still
        // be checked; "/sdcard/new/dir" is measured on "/sdcard".
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        if (f == null) {
            return false;
        }
        long free = f.getUsableSpace();
        // A zero from getUsableSpace is checked again through StatFs; if that throws, the space is
        // taken as zero.
        if (free <= 0) {
            try {
                StatFs stat = new StatFs(f.getAbsolutePath());
                free = stat.getAvailableBytes();
            } catch (Exception e) {
                free = 0;
            }
        }
        // A size of 0 passes whenever some ancestor exists, even with no free space.
        return free >= size;
    }

    /** An APK is a zip archive that holds AndroidManifest.xml. */
    public static boolean isValidApk(String path) {
        if (!fileExists(path)) {
            return false;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(path);
            // Only the presence of the manifest entry is checked, not its contents or any
            // signature.
            return zip.getEntry("AndroidManifest.xml") != null;
        } catch (IOException e) {
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }

    /** Asks the media scanner to (re)read the file. */
    public static void scanFile(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // The scan runs asynchronously with no completion callback; if the call throws, the
            // scan-file broadcast is sent instead.
            MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
        } catch (Exception e) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(path))));
        }
    }
}
