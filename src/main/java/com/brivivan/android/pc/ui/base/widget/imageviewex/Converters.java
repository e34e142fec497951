/*
 * Static helpers that move image data between byte arrays, streams, assets, Bitmaps and
 * BitmapDrawables. Reads gather bytes in a ByteArrayOutputStream, decodes go through
 * BitmapFactory, and encodes write lossless PNG.
 */
package com.brivivan.android.pc.ui.base.widget.imageviewex;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility converter methods.
 */
public abstract class Converters {
	private static final String TAG = Converters.class.getSimpleName();

	/**
	 * data must be non-null because its length is read; the decoded Bitmap is wrapped with the
	 * context's resources so the drawable follows the screen density.
	 */
	public static BitmapDrawable decodeDrawable(byte[] data, BitmapFactory.Options options, Context context) {
		if (options == null) {
			options = new BitmapFactory.Options();
			options.inScaled = false;
		}
		Bitmap bmp= BitmapFactory.decodeByteArray(data, 0, data.length, null);
		return new BitmapDrawable(context.getResources(), bmp);
	}
	
	private static Bitmap decodeBitmap(byte[] data, BitmapFactory.Options options) {
        // When no options are given, inScaled false keeps the decoded pixels at their stored size.
        if (options == null) {
            options = new BitmapFactory.Options();
            options.inScaled = false;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
	
	private static byte[] bitmapToPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] bytes = stream.toByteArray();
		return bytes;
	}

	private static byte[] drawableToPngBytes(Drawable drawable) {
		// Only a BitmapDrawable is supported; any other Drawable fails the cast.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] bytes = stream.toByteArray();
		return bytes;
	}

	private static byte[] readAsset(AssetManager assetMgr, String name) {
		byte[] buffer = null; 
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream inputStream = null;
		try {
			inputStream = assetMgr.open(name);
			int data;
			// Copies one byte per read call until the end of the stream.
			while ((data = inputStream.read()) != -1) {
				output.write(data);
			}
			buffer = output.toByteArray();
		} catch (IOException e) {
			// on a read failure the result stays null
		} finally {
			// Both streams are closed whether or not the read succeeded, and failures while
			// closing are ignored.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ioe) {
				}
			}
			try {
				output.close();
			} catch (IOException ioe) {
			}
		}
		return buffer;	
	}
	
	/**
	 * The caller owns inputStream, and it is left open. bufferSize must be at least 1, because a
	 * zero-length buffer makes read return 0 forever and a negative size throws. On an IOException
	 * the bytes read so far are returned.
	 */
	public static byte[] readStream(InputStream inputStream, int bufferSize) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[bufferSize];
		int n = 0;
		try {
			while ((n = inputStream.read(buffer)) != -1) {
				output.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] bytes = output.toByteArray();
		return bytes;
	}
}
