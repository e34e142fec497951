/*
 * Downloads an image by URL on a background thread, keeps its raw bytes in a disk LRU cache, blurs
 * it and shows it in an ImageView on the UI thread. The URL given to execute is mapped to a cache
 * key. A cache hit decodes the stored entry, and a miss fetches the image over HTTP, writes and
 * commits the bytes, then decodes them. setImageView must be called before the task finishes,
 * because onPostExecute writes the result, which may be null, into that view.
 */
package com.brivivan.android.pc.components.imageblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.jakewharton.disklrucache.DiskLruCache;
import com.brivivan.android.pc.components.cache.CacheHelper;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import javax.inject.Inject;

public class ImageBlurTask extends AsyncTask<String, Void, Bitmap> {
    OkHttpClient httpClient;
    Context context;
    CacheHelper cacheHelper;

    private ImageView imageView;

    @Inject
    public ImageBlurTask(OkHttpClient httpClient, Context context, CacheHelper cacheHelper) {
        this.httpClient = httpClient;
        this.context = context;
        this.cacheHelper = cacheHelper;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBlurredBitmap(params);
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
        showBitmap(bitmap);
    }

    /**
     * Returns null on an HTTP failure, on any caught exception or OutOfMemoryError, or when edit
     * returns null because the entry is already being edited; only params[0] is read.
     */
    private Bitmap loadBlurredBitmap(String... params) {
        String url = params[0];
        DiskLruCache.Snapshot snapshot = null;
        DiskLruCache.Editor editor = null;
        try {
            String key = CacheHelper.toCacheKey(url);
            snapshot = cacheHelper.getDiskCache().get(key);
            if (snapshot != null) {
                return blur(BitmapFactory.decodeStream(snapshot.getInputStream(0)));
            } else {
                // Not cached yet: download, store in the disk cache, then blur
                editor = cacheHelper.getDiskCache().edit(key);
                if (editor != null) {
                    Request request = new Request.Builder().url(url).build();
                    Response response = httpClient.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        // The body is closed before returning so the underlying connection is
                        // released.
                        response.body().close();
                        return null;
                    }
                    byte[] bytes = response.body().bytes();
                    CacheHelper.writeToEditor(bytes, editor);
                    editor.commit();
                    // Clearing editor after the commit keeps the finally block from aborting an
                    // entry that was already committed.
                    editor = null;
                    return blur(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The snapshot and any uncommitted editor are released here on every exit path, so a
            // failed download leaves no half-written cache entry.
            if (snapshot != null) {
                snapshot.close();
            }
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void showBitmap(Bitmap result) {
        this.imageView.setImageBitmap(result);
    }

    private static Bitmap blur(Bitmap bitmap) {
        return (new NativeBlurProcess()).blurBitmap(bitmap);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
