/*
 * Makes a size by size bitmap from the largest centred square of the source, with rounded,
 * transparent corners.
 */
package com.brivivan.media.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a picture into a size x size square (centre-cropped) with rounded corners, as the PC
 * client shows album art.
 */
public class SDCornerImageDrawer {
    private final Bitmap source;
    private final int size;

    public SDCornerImageDrawer(Bitmap source, int size) {
        this.source = source;
        this.size = size;
    }

    /** The square picture, or null when there is no source. */
    public Bitmap draw() {
        if (source == null || size <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF dst = new RectF(0, 0, size, size);
        float radius = size / 12f;
        // The rounded rectangle is drawn first as a mask. With SRC_IN set next, the picture lands
        // only where the mask is, so the corners stay transparent; swapping the steps would lose
        // the rounding. The radius is size/12, e.g. 10 px for a size of 120.
        canvas.drawRoundRect(dst, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int w = source.getWidth();
        int h = source.getHeight();
        int side = Math.min(w, h);
        // This is the largest centred square of the source: 300x200 gives a side of 200 and a src
        // of (50,0,250,200).
        Rect src = new Rect((w - side) / 2, (h - side) / 2, (w - side) / 2 + side, (h - side) / 2 + side);
        canvas.drawBitmap(source, src, dst, paint);
        return out;
    }
}
