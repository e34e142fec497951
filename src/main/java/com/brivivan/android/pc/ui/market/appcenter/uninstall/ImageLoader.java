/*
 * Loads app icons from PackageManager on a pool of ten worker threads and keeps them in a memory
 * LRU cache keyed by package name. displayImage shows a cached icon at once. Otherwise a worker
 * loads the icon, caches it, and posts it to the main thread only if the ImageView's tag still
 * equals the package name, so recycled views are not given a stale icon. release empties the cache
 * and stops the pool, and it must be the last call on an instance.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.brivivan.android.pc.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private ExecutorService executor;
    Handler mainHandler;
    Context context;
    PackageManager packageManager;
    LruCache<String, Drawable> memoryCache;

    public ImageLoader(final Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.packageManager = context.getPackageManager();
        // The cache budget is one eighth of the heap limit; for example, a maxMemory of
        // 268,435,456 bytes gives 33,554,432.
        int cacheSize = ((int) Runtime.getRuntime().maxMemory()) / 8;

        memoryCache = new LruCache<String, Drawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, Drawable value) {
                try {
                    if (value instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
                        // Bitmaps are weighed in bytes: a 96 by 96 ARGB_8888 icon has 384 row
                        // bytes times 96 rows, which is 36,864. Other drawables fall back to
                        // LruCache's default weight of one per entry.
                        return bitmap.getRowBytes() * bitmap.getHeight();
                    }
                } catch (Exception ex) {

                }
                return super.sizeOf(key, value);
            }
        };
        executor = Executors.newFixedThreadPool(10);
    }

    public final void release() {
        memoryCache.evictAll();
        if (executor != null) {
            // shutdownNow drops queued loads and interrupts running ones; the executor is then
            // nulled, so the pool cannot be reused.
            executor.shutdownNow();
            executor = null;
        }
        memoryCache = null;
    }

    private Drawable getCachedIcon(String packageName) {
        return memoryCache.get(packageName);
    }

    /**
     * On a cache hit the drawable is set synchronously on the caller's thread; only misses go to
     * the pool.
     */
    public final void displayImage(final String packageName, final ImageView imageView) {
        Drawable drawable = getCachedIcon(packageName);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            executor.execute(new Runnable() {
                Drawable icon = null;
                @Override
                public void run() {
                    try {
                        ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                        icon = info.loadIcon(packageManager);
                        if (icon == null) {
                            // The fallback drawable is shown but never cached, so the next request
                            // for this package asks PackageManager again.
                            icon = context.getResources().getDrawable(R.drawable.default_icon_bg);
                        } else {
                            memoryCache.put(packageName, icon);
                        }
                        // The comparison runs on the worker when loading ends; if the tag is null
                        // or now names another package, nothing is posted.
                        if (TextUtils.equals((String) imageView.getTag(), packageName)) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageDrawable(icon);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // A NameNotFoundException for a package that is gone, or any other
                        // failure, is only logged, and the view keeps what it showed.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
