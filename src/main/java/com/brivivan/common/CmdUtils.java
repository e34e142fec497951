/*
 * Looks for an su file in a fixed list of system directories.
 */
package com.brivivan.common;

import java.io.File;

/**
 * Shell facts of the device.
 */
public class CmdUtils {
    private static final String[] SU_DIRS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"
    };

    /** Whether an su binary is installed. */
    public static boolean hasRoot() {
        for (String dir : SU_DIRS) {
            // Existence is enough; whether the file can run or grants root is not checked.
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
