/*
 * Static state is shared by every instance: an LruCache of raw image bytes keyed by url, and one
 * fixed thread pool. setUrl calls init first, then on a cache hit decodes and shows the bytes at
 * once. On a miss it clears the image and queues a download; the worker puts the bytes in the
 * cache and posts them to the UI thread, where they are shown only if the view still wants that
 * url. reset empties the cache and drops the pool, and the next setUrl builds a new one.
 */
package com.brivivan.android.pc.ui.base.widget.imageviewex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ImageView that shows the picture at a url: setUrl looks it up in a shared memory cache, else
 * fetches it on a small shared pool of worker threads and shows it when it arrives (a later
 * setUrl wins over an earlier one still on its way).
 */
public class ImageViewNext extends ImageView {
    private static final int DEFAULT_MAX_THREADS = 3;
    /**
     * Counts entries, not bytes, because LruCache's default sizeOf is 1 per entry.
     */
    private static final int MEM_CACHE_ENTRIES = 20;

    private static int maxThreadCount = DEFAULT_MAX_THREADS;
    private static ExecutorService executor;
    private static LruCache<String, byte[]> memCache;

    private String url;

    public ImageViewNext(Context context) {
        super(context);
    }

    public ImageViewNext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the worker pool that downloads images (ImageViewExService uses it too). */
    public static int getMaxThreadCount() {
        return maxThreadCount;
    }

    public static synchronized void setMaxThreadCount(int count) {
        // The minimum is 1, so 0 becomes 1. The new value only takes effect when init next creates
        // a pool.
        maxThreadCount = Math.max(1, count);
    }

    /** Makes the shared cache and worker pool, if they are not there yet. */
    public static synchronized void init() {
        if (memCache == null) {
            memCache = new LruCache<String, byte[]>(MEM_CACHE_ENTRIES);
        }
        // A pool stopped by reset is replaced here, with the thread count as it is now.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(maxThreadCount);
        }
    }

    /** Drops the cached images and stops the downloads on their way. */
    public static synchronized void reset() {
        if (memCache != null) {
            memCache.evictAll();
        }
        if (executor != null) {
            // shutdownNow interrupts running downloads and drops the queued ones; setting the
            // field to null lets init build a fresh pool.
            executor.shutdownNow();
            executor = null;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
        // The url field is already set, so a result still on its way for an earlier url will be
        // ignored when it arrives.
        if (url == null || url.length() == 0) {
            setImageDrawable(null);
            return;
        }
        init();
        byte[] cached = memCache.get(url);
        if (cached != null) {
            show(cached);
            return;
        }
        // Clears the old picture, so the view doesn't show a previous url's image while the new
        // one loads.
        setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; a failed download returns null and leaves the view blank.
                final byte[] data = download(url);
                if (data == null) {
                    return;
                }
                // Takes the class lock that reset holds, because reset may have emptied or dropped
                // the cache in the meantime.
                synchronized (ImageViewNext.class) {
                    if (memCache != null) {
                        memCache.put(url, data);
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: setUrl("a") then setUrl("b"); when "a" arrives, the field holds
                        // "b", so "a" is only cached and not shown.
                        if (url.equals(ImageViewNext.this.url)) {
                            show(data);
                        }
                    }
                });
            }
        });
    }

    private void show(byte[] data) {
        Drawable d = Converters.decodeDrawable(data, null, getContext());
        setImageDrawable(d);
    }

    private static byte[] download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 seconds for the connection and 15 for each read. A timeout throws, which
            // is caught below as null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            try {
                return Converters.readStream(in, 8192);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                // Runs on success and on failure, after the stream is closed.
                conn.disconnect();
            }
        }
    }
}
