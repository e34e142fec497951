/*
 * Passes the screenshot request and its JPEG quality straight to the Screenshot singleton, and
 * returns that call's success flag.
 */
package com.brivivan.common;

import android.content.Context;

/**
 * Takes a screenshot into the server's temp picture (see Screenshot).
 */
public class ScreenshotUtils {

    public static boolean createScreenshotTempJpg(Context context, int quality) {
        return Screenshot.getInstance().execToGetAScreenShot(context, quality);
    }
}
