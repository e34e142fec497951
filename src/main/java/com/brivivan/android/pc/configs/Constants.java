/*
 * DEVICE_PHOTO_DIR is computed once, when the class is first loaded, from the external storage
 * root. With a root of /sdcard it is /sdcard/tui/devicephoto.
 */
package com.brivivan.android.pc.configs;

import android.os.Environment;

/**
 * App-wide constants.
 */
public final class Constants {
    /** Ad network app id and splash position id: none is configured, so no ad is shown. */
    public static final String APP_ID = "";
    public static final String SPLASH_POS_ID = "";

    /** Folder of the cached device photos that the PC page shows. */
    public static final String DEVICE_PHOTO_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/tui/devicephoto";

    private Constants() {
    }
}
