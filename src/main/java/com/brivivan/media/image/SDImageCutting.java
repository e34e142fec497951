/*
 * Scales a bitmap to a given size, or crops a rectangle from it that is clamped to lie inside the
 * picture.
 */
package com.brivivan.media.image;

import android.graphics.Bitmap;

/**
 * Scales and crops pictures (a contact photo from a chosen part of a picture).
 */
public class SDImageCutting {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            // With no bitmap, or a width or height of 0 or less, the input comes back unchanged.
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The part x, y, width, height, kept inside the picture. */
    public static Bitmap crop(Bitmap bitmap, int x, int y, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // For a 100x80 bitmap, x=90, y=-5, width 30 and height 200 give left 90, top 0, w 10 and h
        // 80. A width or height of 0 or less becomes 1.
        int left = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        int w = Math.max(1, Math.min(width, bitmap.getWidth() - left));
        int h = Math.max(1, Math.min(height, bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, w, h);
    }
}
