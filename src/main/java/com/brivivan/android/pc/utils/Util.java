/*
 * Turns a bitmap into PNG bytes for sharing, with an empty array standing in for a missing bitmap.
 */
package com.brivivan.android.pc.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Small helpers of the share screens. */
public class Util {
    private Util() {
    }

    /**
     * The bitmap as PNG bytes (a share thumbnail), or an empty array for null.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
