/*
 * Maps between paths the PC client sends, rooted at "/sdcard" or "/sd", and real paths under the
 * device's primary external storage. It also picks names that don't clash, for copies. Paths
 * outside the root pass through both mappers unchanged, and the reverse mapping always writes
 * "/sdcard", never "/sd".
 */
package com.brivivan.common;

import android.os.Environment;

import java.io.File;

/**
 * Paths as the PC client names them, and free names for copies.
 */
public class FileUtils {

    /** The root that the PC client calls "/sdcard" (and "/sd"). */
    public static String getSdcardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Turns a path of the PC client ("/sdcard/x", "/sd/x") into the path on this device; other
     * paths stay as they are.
     */
    public static String netPathToLocalPath(String path) {
        if (path == null) {
            return null;
        }
        String root = getSdcardRoot();
        // Checked first so a path that is already local is left alone. With root
        // "/storage/emulated/0", "/sdcard/DCIM/a.jpg" becomes "/storage/emulated/0/DCIM/a.jpg".
        if (path.startsWith(root)) {
            return path;
        }
        if (path.equals("/sdcard") || path.equals("/sd")) {
            return root;
        }
        // Requiring the trailing slash keeps names like "/sdcardX" from being rewritten.
        if (path.startsWith("/sdcard/")) {
            return root + path.substring("/sdcard".length());
        }
        if (path.startsWith("/sd/")) {
            return root + path.substring("/sd".length());
        }
        return path;
    }

    /** The reverse of netPathToLocalPath: the device path as the PC client names it. */
    public static String localPathToNetPath(String path) {
        if (path == null) {
            return null;
        }
        String root = getSdcardRoot();
        if (path.equals(root)) {
            return "/sdcard";
        }
        // Adding "/" stops a sibling folder such as root + "X" from matching the root.
        if (path.startsWith(root + "/")) {
            return "/sdcard" + path.substring(root.length());
        }
        return path;
    }

    /**
     * Gives the first free path for the object at destPath: the path itself when free, else
     * "name(1).ext", "name(2).ext", ... (folders get no extension split).
     */
    public static String iCheckDestObjName(String destPath, boolean isFile) {
        File dest = new File(destPath);
        if (!dest.exists()) {
            return destPath;
        }
        String parent = dest.getParent();
        String name = dest.getName();
        String base = name;
        String ext = "";
        if (isFile) {
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps a leading-dot name whole, so ".hidden" becomes ".hidden(1)"; "a.txt"
            // gives "a(1).txt", then "a(2).txt".
            if (dot > 0) {
                base = name.substring(0, dot);
                ext = name.substring(dot);
            }
        }
        // Counts up with no upper bound until a name is free, and returns an absolute path even
        // when destPath was relative.
        for (int i = 1; ; i++) {
            File candidate = new File(parent, base + "(" + i + ")" + ext);
            if (!candidate.exists()) {
                return candidate.getAbsolutePath();
            }
        }
    }
}
