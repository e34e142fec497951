/*
 * Shows one wallpaper full screen: the thumbnail appears at once, and the full image is then
 * fetched into a disk cache, decoded at a reduced size and swapped in. onCreate builds a child
 * object graph and injects the fields before initViews uses them. initViews starts downloadImage
 * on a background thread, and downloadImage passes the decoded bitmap (or null) to showBitmap on
 * the UI thread. The loaded flag and the bitmap field are shared among the download, the
 * network-change handler that retries it and onDestroy, which recycles the bitmap. The save and
 * set buttons hand the URL to WallPaperHelper and report a statistic off the UI thread.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.disklrucache.DiskLruCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.components.cache.CacheHelper;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.WallPaperStorage;
import com.brivivan.android.pc.storage.beans.WallPaper;
import com.brivivan.android.pc.ui.base.dialog.NewLoadingDialog;
import com.brivivan.android.pc.utils.OkHttpUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@EActivity(R.layout.wallpaper_hd)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class WallPaperShowHDActivity extends Activity {
    @Inject
    ImageLoader imageLoader;
    @ViewById
    PhotoView photoView;
    @Inject
    @Named("wallpaper")
    DisplayImageOptions wallPaperOptions;
    @Inject
    @Named("wallpaperhd")
    DisplayImageOptions wallPaperHdOptions;
    @Inject
    WallPaperStorage wallPaperStorage;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @ViewById
    TextView titleView;
    /** The top (title, back) and bottom (set, save) bars; a tap on the photo hides or shows them. */
    @ViewById
    LinearLayout llTop;
    @ViewById
    LinearLayout llBottom;
    boolean isTitleIsHide = false;
    @App
    MyApplication application;
    @Extra
    WallPaper wallPaper;
    @Inject
    OkHttpUtil okHttpUtil;
    @Inject
    FormatHelper formatHelper;
    @Inject
    WallPaperHelper wallPaperHelper;
    @Inject EmotionApi emotionApi;
    public NewLoadingDialog loadingDialog;

    @Inject OkHttpClient okHttpClient;
    @Inject
    CacheHelper cacheHelper;
    public Logger logger = Logger.getLogger("WallPaperShowHDActivity");
    /**
     * page and pageSize are only forwarded to the statistics call; each stays 1 when the starting
     * intent leaves it out.
     */
    @Extra
    int page = 1;
    @Extra
    int pageSize = 1;
    private ObjectGraph objectGraph;

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void createGraph() {
        objectGraph = application.getObjectGraph().plus(new WallPaperActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // plus adds WallPaperActivityModule, built with this activity, on top of the application
        // graph; inject then fills the @Inject fields through the inject adapter. Both must happen
        // before the bus registration, because an event can start a download that uses the
        // injected cacheHelper.
        objectGraph = application.getObjectGraph().plus(new WallPaperActivityModule(this));
        objectGraph.inject(this);
        // Registered here so onConnectChangeEvent receives events; this is balanced by unregister
        // in onDestroy.
        EventBusProvider.getBus().register(this);
    }

    @AfterViews
    private void initViews() {
        titleView.setText(getResources().getString(R.string.wallpaper_show_title));
        loadingDialog = new NewLoadingDialog(this);
        loadingDialog.setTitle("");
        Window window = loadingDialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity, so its buttons
        // stay usable while loading; clearing the dim keeps the thumbnail visible behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                WallPaperShowHDActivity.this.finish();
            }
        });
        // The thumbnail stands in until the full image arrives; without a wallpaper or a thumbnail
        // URL the screen closes at once.
        if (wallPaper != null && !TextUtils.isEmpty(wallPaper.Thumb)) {
            imageLoader.displayImage(wallPaper.Thumb, photoView, wallPaperOptions);
            loadingDialog.show();
            downloadImage(wallPaper.Url);
        }else {
            finish();
        }
    }
    /**
     * Becomes true only after a bitmap has been decoded, so network-change events keep retrying
     * until one download succeeds.
     */
    private boolean loaded = false;
    @Background
    public void downloadImage(String imageUrl){
        try {
            // The cache key comes from the URL, so a wallpaper is downloaded once and later visits
            // read it from disk.
            String key = CacheHelper.toCacheKey(imageUrl);
            DiskLruCache.Snapshot snapshot = cacheHelper.getDiskLruCache().get(key);
            if (snapshot == null) {
                // DiskLruCache returns null here while another edit of the same key is open; the
                // download is then skipped and the entry is read again below.
                DiskLruCache.Editor editor = cacheHelper.getDiskLruCache().edit(key);
                if (editor != null) {
                    OutputStream outputStream = editor.newOutputStream(0);
                    HttpURLConnection conn = null;
                    InputStream inputStream =  null;
                    try {
                        URL url = new URL(imageUrl);
                        conn = new OkUrlFactory(okHttpClient).open(url);
                        inputStream = conn.getInputStream();
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                        // commit makes the entry readable; abort on any failure discards the
                        // partial file, so a broken download is never served from the cache.
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                        editor.abort();
                    }finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                snapshot = cacheHelper.getDiskLruCache().get(key);
            }
            byte[] data;
            try {
                // The whole file is read into memory so it can be decoded twice, first for its
                // size and then for its pixels.
                data = IOUtils.toByteArray(snapshot.getInputStream(0));
            } finally {
                snapshot.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int screenWidth = getResources().getDisplayMetrics().heightPixels;

            // Scales by the thumbnail's aspect ratio. For example, ThumbWidth 540, ThumbHeight 960
            // and a value of 1920 give h = 540 * 1920 / 960 = 1080. A ThumbHeight of 0 throws
            // ArithmeticException, which is caught below, so nothing is decoded.
            int h = wallPaper.ThumbWidth * screenWidth / wallPaper.ThumbHeight;
            options.inSampleSize = calculateInSampleSize(options, h, screenWidth);
            // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Called even after a failure, so the loading dialog is always hidden.
        showBitmap(bitmap);
    }

    @UiThread
    void showBitmap(Bitmap bitmap) {
        loadingDialog.hide();
        // A null bitmap leaves the thumbnail on screen and loaded false, so a later network event
        // can try again.
        if (bitmap != null) {
            loaded = true;
            photoView.setImageDrawable(new BitmapDrawable(bitmap));
        }
    }


    /**
     * Halves both dimensions and then doubles the sample size while both halves, divided by it,
     * still exceed the targets. For example, a 4000x3000 image with a 1000x1000 target gives
     * ratios 2000 and 1500: at 1 both exceed, so it becomes 2; at 2, 1500/2 = 750 is no longer
     * above 1000, so 2 is returned. An image already within the target returns 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 以2的倍数增大inSampleSize，直到宽或高的一半除以它不再大于目标值
            while ((heightRatio / inSampleSize) > reqHeight && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Ties ImageLoader callbacks to the loading dialog: it is shown when a load starts and closed
     * on failure, completion or cancellation.
     */
    private class WallPaperHDLoadingListener implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            loadingDialog.show();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            dismissLoading();
            // Only an out-of-memory failure calls resume on the loader; other failure types just
            // close the dialog.
            if (failReason.getType() == FailReason.FailType.OUT_OF_MEMORY) {
                imageLoader.resume();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            dismissLoading();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            dismissLoading();
        }
    }

    /**
     * Written by the background decode and read by onDestroy; it holds the most recently decoded
     * full image.
     */
    private Bitmap bitmap = null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // recycle frees the bitmap's pixel memory at once, and nulling the field keeps it from
        // being recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            logger.debug("bitmap.recycle");
            bitmap.recycle();
            bitmap = null;
        }
        EventBusProvider.getBus().unregister(this);
    }

    @UiThread
    public void dismissLoading() {
        try {
            // The dialog is dismissed only while the activity is not finishing, and any exception
            // from the dialog is dropped so that closing it cannot crash the screen.
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Click
    private void onSaveClick() {
        // The toast appears first; the save runs in the background and the statistic is reported
        // separately, so neither waits for the other.
        showToast(getResources().getString(R.string.wallpaper_down_begin));
        saveWallPaper();
        reportStatistics(wallPaper.PaperId, page, pageSize);
    }
    @Background
    void saveWallPaper() {
        wallPaperHelper.saveWallPaper(this, wallPaper.Url);
    }
    @Click
    private void onSetClick() {
        wallPaperHelper.setWallPaper(wallPaper.Url, this);
        reportStatistics(wallPaper.PaperId, page, pageSize);
    }

    @Click
    private void onCloseClick() {
        finish();
    }
    /**
     * Exceptions are printed and not rethrown, so a failed report never affects saving or setting
     * the wallpaper.
     */
    @Background
    void reportStatistics(int id, int page, int pageSize) {
        try {
            emotionApi.doSendWallPaperStat(id, page, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @UiThread
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {
        NetworkInfo networkInfo = event.getNetworkInfo();
        // Only a network that is present and available triggers a retry, and only while no full
        // image has been shown.
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (!loaded) {
                downloadImage(wallPaper.Url);
            }
        }
    }
}
