/*
 * Sets, saves and offers images as wallpaper, reading them from the disk cache, a URL or a local
 * file. The public entry points hand off to private workers. setWallpaper and setWallPaper stream
 * the image into WallpaperManager, and setLockScreen downloads if needed and opens the system
 * attach-data chooser. saveWallPaper downloads into Pictures/wallpaper and asks the media scanner
 * to index the file. The injected FormatHelper, OkHttpUtil and CacheHelper supply file names,
 * downloads and the disk cache, so those fields are null until injection runs. Every toast is
 * posted through a Handler on the main looper, which lets worker threads report progress.
 */
package com.brivivan.android.pc.base;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.jakewharton.disklrucache.DiskLruCache;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.components.cache.CacheHelper;
import com.brivivan.android.pc.utils.OkHttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class WallPaperHelper {
    public static Logger logger = Logger.getLogger("WallPaperHelper");

    @Inject
    FormatHelper formatHelper;
    @Inject
    OkHttpUtil okHttpUtil;
    @Inject
    CacheHelper cacheHelper;
    /**
     * Bound to the main looper, so runnables posted from worker threads run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sets the image at path (http(s), file:// or a plain file path) as the wallpaper, on the
     * calling thread: call it off the main thread.
     */
    public final void setWallpaper(Activity activity, String path) {
        setAsWallpaper(activity, path);
    }

    /** Same as setWallpaper, started on a worker thread, for callers on the main thread. */
    public final void setWallPaper(final String path, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setAsWallpaper(activity, path);
            }
        }).start();
    }

    /** Offers the image to the system's "set picture as" chooser (lock screen, contact photo...). */
    public final void setLockScreen(String source, Context context) {
        setWallpaperFromSource(source, context);
    }

    /** The folder where downloaded wallpapers are kept (Pictures/wallpaper), created if missing. */
    public static File getDownloadDir(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wallpaper");
        // mkdirs runs only when the folder is missing. A failure is only logged and the File is
        // still returned, so callers find out when they write to it.
        if (!dir.exists() && !dir.mkdirs()) {
            logger.debug("Directory not created: " + dir);
        }
        return dir;
    }

    /** Lets the media scanner add a downloaded image to the gallery. */
    public static void addToGallery(Context context, File imageFile) {
        scanMediaFile(context, imageFile);
    }

    private void setAsWallpaper(Activity activity, String path) {
        showToast(activity, activity.getResources().getString(R.string.wallpaper_begin_set));
        InputStream isWallpaper = null;
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        try {
            // The disk cache is checked first, under a key derived from the path, so an image that
            // is already cached is used without network or file access.
            String key = CacheHelper.getCacheKey(path);
            DiskLruCache diskLruCache = cacheHelper.getDiskLruCache();
            DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
            if (snapshot != null) {
                isWallpaper = snapshot.getInputStream(0);
            }
            if (isWallpaper == null) {
                // The "http" prefix test already matches https URLs. openUrlStream returns null on
                // failure, and that null leads to the error toast below.
                if (path.startsWith("http") || path.startsWith("https")) {
                    // 进行网络请求
                    isWallpaper = openUrlStream(path);
                } else {
                    if (path.startsWith("file://")) {
                        path = path.substring(7 - 1, path.length());
                    }
                    // A missing file throws here and lands in the outer catch, which only prints
                    // the trace, so no result toast is shown.
                    isWallpaper = new FileInputStream(path);
                }
            }
            if (isWallpaper != null) {
                try {
                    manager.setStream(isWallpaper);
                    // Result toasts go through the handler even though showToast posts again
                    // itself, so the toast appears on the main thread a little later.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast(activity, activity.getResources().getString(R.string.wallpaper_success_set));
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast(activity, activity.getResources().getString(R.string.wallpaper_error_set));
                        }
                    });
                }

            } else {
                // Reached only when the URL branch returned null; the cache and file branches
                // either produce a stream or throw.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(activity, activity.getResources().getString(R.string.wallpaper_error_set));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here after setStream returns, whichever branch ran.
            if (isWallpaper != null) {
                try {
                    isWallpaper.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens path with a 6-second connect timeout and no HTTP caching. Any failure, such as a
     * malformed URL, a connect error or an error status, is printed and null is returned, so
     * callers must check for null.
     */
    private static InputStream openUrlStream(String path) {
        InputStream result = null;
        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            result = connection.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过系统选择器设置壁纸
     */
    private static void startWallpaperChooser(Context context, File file) {
        // Uri.fromFile yields the file scheme, so the extension lookup below runs for every file
        // passed in.
        Uri uri = Uri.fromFile(file);
        String type = null;
        boolean isLocalFile = uri.getScheme().equals("file");
        if (isLocalFile) {
            String path = uri.getPath();
            // The MIME type comes from the lowercased text after the last dot: a.JPG gives jpg and
            // so image/jpeg. With no dot, or an extension MimeTypeMap does not know, the type
            // stays null.
            int lastDotIndex = path.lastIndexOf('.');
            if (lastDotIndex != -1) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        path.substring(lastDotIndex + 1).toLowerCase());
            }
        }
        logger.debug("createSetAsIntent:" + type);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, type);
        intent.putExtra("mimeType", type);
        // Lets whichever app is chosen read the file URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(intent,
                context.getResources().getString(R.string.wallpaper_complete_action)));
    }

    /**
     * 获取设置壁纸Intent
     */
    private static Intent createSetAsIntent(Uri uri, String type) {
        boolean isLocalFile = uri.getScheme().equals("file");
        if (isLocalFile) {
            String path = uri.getPath();
            int lastDotIndex = path.lastIndexOf('.');
            if (lastDotIndex != -1) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        path.substring(lastDotIndex + 1).toLowerCase());
            }
        }
        logger.debug("createSetAsIntent:" + type);
        final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, type);
        intent.putExtra("mimeType", type);
        return intent;
    }

    /**
     * 设置图片为壁纸
     *
     * @param source 本地的有file://,网络
     */
    private void setWallpaperFromSource(String source, Context context) {
        showToast(context, context.getResources().getString(R.string.wallpaper_begin_set));
        if (source.startsWith("file://")) {
            // 说明本地图片
            String path = source.substring(7 - 1, source.length());
            File file = new File(path);
            // If the file is missing, nothing happens after the begin toast.
            if (file.exists()) {
                startWallpaperChooser(context, file);
            }
        } else {
            // 进行网络请求
            downloadAndSetWallpaper(source, context);
        }
    }

    // 每一个图片都缓存一份文件，文件名由图片的url生成
    private void downloadAndSetWallpaper(final String source, final Context context) {
        showToast(context, context.getResources().getString(R.string.wallpaper_downloaded));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // FormatHelper maps the same URL to the same file name inside
                    // getCacheDirectory, but the download runs again on every call.
                    String fileKey = formatHelper.toFileName(source);
                    File destFile = new File(getCacheDirectory(), fileKey);
                    okHttpUtil.download(source, destFile);
                    // The chooser opens only after the download returns. An exception from either
                    // step is printed, and the user sees no further toast.
                    startWallpaperChooser(context, destFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Saves the picture at url into the download folder and the gallery, on a worker thread. */
    public final void saveWallPaper(final Activity activity, final String url) {
        showToast(activity, activity.getResources().getString(R.string.wallpaper_down_begin));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is derived from the URL, so saving the same URL again finds the
                    // file, skips the download, and still rescans it and reports success.
                    File destFile = new File(getDownloadDir(activity), formatHelper.toFileName(url));
                    if (!destFile.exists()) {
                        okHttpUtil.download(url, destFile);
                    }
                    addToGallery(activity, destFile);
                    showToast(activity, activity.getResources().getString(R.string.wallpaper_saved));
                } catch (Exception e) {
                    logger.debug("save of " + url + " failed: " + e);
                    // Any failure, whether in creating the folder or in downloading, ends in the
                    // save-failed toast instead of the saved one.
                    showToast(activity, activity.getResources().getString(R.string.wallpaper_save_failed));
                }
            }
        }).start();
    }

    /**
     * Callable from any thread because the toast is created on the main looper. Null or empty
     * messages are dropped there.
     */
    public final void showToast(Context context, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    public static File getCacheDirectory() {
        File cacheDirectory = new File(Environment.getExternalStorageDirectory(), "cache");
        // mkdirs also returns false when the folder already exists, so the debug line appears then
        // too. The File is returned either way.
        if (!cacheDirectory.mkdirs()) {
            logger.debug("Directory not created");
        }
        return cacheDirectory;
    }

    private static void scanMediaFile(Context context, File imageFile) {
        // Requests a media scan of just this file so the gallery lists it.
        Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaIntent.setData(Uri.fromFile(imageFile));
        context.sendBroadcast(mediaIntent);
    }
}
