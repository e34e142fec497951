/*
 * Helpers for the PC server's picture handling: encoding drawables and bitmaps to bytes, decoding
 * files at a reduced size, summing the image store's sizes and mapping ids or paths to files. Both
 * decode methods read the image bounds first, then decode again with a power-of-two sample size.
 */
package com.brivivan.media.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap coding and the image store's totals for the PC server.
 */
public class ImageUtils {

    /** The drawable drawn into a bitmap, as PNG bytes. */
    public static byte[] drawableToBytes(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1; taking the max with 1 keeps
            // createBitmap from getting a size below 1.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        // PNG is lossless, so the quality of 100 has no effect on it.
        return compressBitmap(bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * A null bitmap gives null; otherwise the whole encoded image is held in memory.
     */
    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /** Decodes the image file scaled down so that its longer side is near maxLength. */
    public static Bitmap decodeBitmap(String path, int maxLength) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This pass fills only outWidth and outHeight; no pixels are loaded.
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        // The sample doubles while one more halving still keeps the longer side at least
        // maxLength. For 4000 px and a maxLength of 500 it stops at 8, giving 500 px. A maxLength
        // of 0 or less keeps the full size.
        while (maxLength > 0 && longer / (sample * 2) >= maxLength) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        // A file that can't be decoded gives null.
        return BitmapFactory.decodeFile(path, opts);
    }

    /** The sum of the sizes of the images in the media store. */
    public static long getImageSumSize(Context context) {
        long sum = 0;
        Cursor c = null;
        try {
            c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Media.SIZE}, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    sum += c.getLong(0);
                }
            }
        } catch (Exception e) {
            // If the query fails, the sum read so far is returned; the finally block still closes
            // the cursor.
            return sum;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return sum;
    }

    /** The file of the picture with the media store id, or null. */
    public static java.io.File getImageFileById(long id, Context context) {
        SDImage image = SDImage.getImageById(context, id);
        // Whether the file exists is not checked.
        return image == null || image.path == null ? null : new java.io.File(image.path);
    }

    public static java.io.File getImageFileByPath(String path) {
        return path == null ? null : new java.io.File(path);
    }

    /** The server's temp picture (the last screenshot). */
    public static java.io.File getTempImageFile(Context context) {
        return new java.io.File(com.brivivan.common.Screenshot.TEMP_PATH);
    }

    /** Decodes the picture scaled down so that its shorter side stays at least minLength. */
    public static Bitmap getCompressedImageBitmapByMinLength(String path, int minLength) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int shorter = Math.min(opts.outWidth, opts.outHeight);
        int sample = 1;
        // The same doubling runs on the shorter side: 3000x2000 with a minLength of 480 stops at
        // sample 4, giving 750x500.
        while (minLength > 0 && shorter / (sample * 2) >= minLength) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
