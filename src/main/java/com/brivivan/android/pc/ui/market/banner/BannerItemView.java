/*
 * Shows a carousel of banner images with one indicator dot per page, and a strip of apps that have
 * updates with buttons to open the app manager, dismiss the strip or download every update. bind
 * must be called first: it fills the injected fields from the activity's object graph and attaches
 * the adapter and page listener. loadBanners fetches data on a worker thread and hands off to
 * showBanners on the UI thread, which rebuilds bannerItems, the adapter and the indicators
 * together. refreshUpdateApps orders pending updates into updateApps, which refreshUpdateView and
 * downloadAllUpdates read; downloadAllUpdates ends in requestDownloadUrls, which starts the
 * downloads.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.BannerHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Banner;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.UpdateViewAction;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.view_banner)
public class BannerItemView extends LinearLayout {
	/**
	 * showBanners treats category 1 as the app feed when building click paths; any other value,
	 * such as TYPE_GAME_FEED, is tagged as the game feed.
	 */
	public static final int TYPE_APP_FEED = 1;
	public static final int TYPE_GAME_FEED = 2;
    /**
     * Null until bind injects the object graph; onInterceptTouchEvent dereferences it, so bind
     * must run before this view receives touch events.
     */
    @Inject
    MainActivity mainActivity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    /**
     * Used for banner images; update icons use the unqualified defaultImageOptions below, which
     * the graph can bind to different options.
     */
    @Inject
    @Named("banner")
    DisplayImageOptions bannerImageOptions;
    @Inject
    DisplayImageOptions defaultImageOptions;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownloadStorage downloadStorage;
    /**
     * Replaced by the result of each successful loadBanners call and read by showBanners.
     */
    @Inject
    Banners banners;
    @Inject
    BannerHttpHandler bannerHttpHandler;
    @Inject
    AppUpdateHttpHandler appUpdateHttpHandler;
    @Inject
    PackageManager packageManager;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    AppManager appManager;
    @Inject
    UpdateStorage updateStorage;
    @Pref
    CommonPrefs_ commonPrefs;
    @Inject
    UpdateViewAction updateViewAction;
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    WindowManager windowManager;
    @Inject
    SupportDownloadManager supportDownloadManager;
    @Inject
    TalkingDataHelper talkingDataHelper;
    @ViewById
    RelativeLayout bannerRelativeLayout;
    @ViewById(R.id.autoScrollPager)
    AutoScrollViewPager autoScrollPager;
    @ViewById
    RelativeLayout updateRelativeLayout;
    public BannerAdapter bannerAdapter;
    /**
     * Rebuilt on each showBanners; its size decides how many indicator dots createIndicators adds.
     */
    public ArrayList<BannerImageItem> bannerItems = new ArrayList<BannerImageItem>();
    @ViewById
    public LinearLayout indicatorLayout;
    @ViewById
    RelativeLayout updateTipRelativeLayout;
    @ViewById
    public LinearLayout updateBarLayout;
    @ViewById
    public LinearLayout updateLayout;
    @ViewById
    public LinearLayout updateIconLayout;
    @ViewById
    Button updateButton;
    @ViewById
    TextView updateCountText;
    /**
     * False by default, so onInterceptTouchEvent keeps the activity pager from taking gestures on
     * this view until setInterceptable(true) is called.
     */
    private boolean interceptable;
    public static Logger logger = Logger.getLogger("BannerItemView");
    /**
     * Pending updates, with apps whose apk is already downloaded placed first by
     * refreshUpdateApps.
     */
    private ArrayList<App> updateApps = new ArrayList<App>();

    /**
     * Passed as the from value when an update icon opens the detail screen; banner clicks send
     * their own banner path instead.
     */
    String feedSource = "appfeed";
    public BannerItemView(Context context) {
	super(context);
    }

    public BannerItemView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BannerItemView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
	// Re-applied on every intercept check: with interceptable false this passes true, asking the
	// activity's viewPager and its parents not to intercept, so horizontal swipes reach the banner
	// pager.
	mainActivity.viewPager.requestDisallowInterceptTouchEvent(!interceptable);
	return super.onInterceptTouchEvent(ev);
    }

    public final void setInterceptable(boolean interceptable) {
	this.interceptable = interceptable;
    }

    public final void startAutoScroll() {
	autoScrollPager.startAutoScroll();
    }

    public final void stopAutoScroll() {
	autoScrollPager.stopAutoScroll();
    }

    public final void bind(MainActivity main) {
    main.getObjectGraph().inject(this);
	bannerAdapter = new BannerAdapter();
	autoScrollPager.setAdapter(bannerAdapter);
	// The listener repaints the indicator dots on every page change.
	autoScrollPager.setOnPageChangeListener(new BannerItemView$BannerPagerChangeListener(this));
	autoScrollPager.startAutoScroll();
	autoScrollPager.enableCycle();
	autoScrollPager.enableStopOnTouch();
	autoScrollPager.setSlideBorderModeToParent();
	autoScrollPager.setDefaultInterval();
    }



    /**
     * Posted to the UI thread, so background methods such as requestDownloadUrls can call it.
     */
    @UiThread
    public void showToast(String text) {
    Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Background
    public void loadBanners(int category) {
	// Runs on a worker thread; any failure in the request is printed and swallowed, leaving
	// banners and the shown carousel unchanged.
	try {
        banners = bannerHttpHandler.loadBanners(category);
        showBanners(category);
    } catch (Exception e){
        e.printStackTrace();
    }
    }



    /**
     * Builds exactly one page from a freshly constructed Banner rather than from the loaded
     * banners list, and attaches no click listener to it.
     */
    @UiThread
    public void showSingleBanner(int position) {
        bannerRelativeLayout.setVisibility(View.VISIBLE);
        bannerItems.clear();
        Banner banner = new Banner();
        BannerImageItem bannerImageItem = BannerImageItem_.newInstance(mainActivity);
        bannerImageItem.imageLoader = imageLoader;
        bannerImageItem.imageLoadingListener = imageLoadingListener;
        bannerImageItem.displayImageOptions = bannerImageOptions;
        bannerImageItem.title = banner.title;
        bannerImageItem.app = banner.app;
        bannerImageItem.loadImage(banner.banner);
        bannerItems.add(bannerImageItem);
        bannerAdapter.items.clear();
        bannerAdapter.items.addAll(bannerItems);
        bannerAdapter.notifyDataSetChanged();
        createIndicators();
        resetIndicator();
    }
    @UiThread
    public void showBanners(int category) {
        // Null or empty data hides the whole banner area instead of showing an empty pager.
        if (banners != null && banners.bannerList.size() > 0){
        	bannerRelativeLayout.setVisibility(View.VISIBLE);
            bannerItems.clear();
            for (int i = 0; i < banners.bannerList.size(); i++) {
                final Banner banner = banners.bannerList.get(i);
                // Every item shares the same loader, listener and banner options; its image load
                // starts before the item is added to the adapter.
                final BannerImageItem bannerImageItem = BannerImageItem_
                        .newInstance(mainActivity);
                bannerImageItem.imageLoader = imageLoader;
                bannerImageItem.imageLoadingListener = imageLoadingListener;
                bannerImageItem.displayImageOptions = bannerImageOptions;
                bannerImageItem.title = banner.title;
                bannerImageItem.app = banner.app;
                bannerImageItem.loadImage(banner.banner);

                // Example: category 1 at index 2 gives banner/appfeed/2, category 2 at index 2
                // gives banner/gamefeed/2. The value is captured per item so each click reports
                // its own position.
                final String path = category == 1 ? "banner/appfeed/"+i :"banner/gamefeed/"+i;
                bannerImageItem.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Banners with no app or an empty package name do nothing on click.
                        if (bannerImageItem.app != null && !TextUtils.isEmpty(bannerImageItem.app.packageName)) {
                            AppDetailActivity_.intent(mainActivity)
                                    .packageName(bannerImageItem.app.packageName)
                                    .appName(bannerImageItem.app.title)
                                    .from(path)
                                    .start();
                            mainActivity.overridePendingTransition(R.anim.banner_detail_open, R.anim.banner_detail_close);
                        }

                    }
                });
                bannerItems.add(bannerImageItem);
            }
            // Adapter contents are swapped wholesale before notifyDataSetChanged, so the pager
            // never sees a half-built list.
            bannerAdapter.items.clear();
            bannerAdapter.items.addAll(bannerItems);
            bannerAdapter.notifyDataSetChanged();
            // Order matters: resetIndicator reads indicator child 0, which exists only after
            // createIndicators; this branch always has at least one banner.
            createIndicators();
            resetIndicator();
        } else {
        	bannerRelativeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Marks the first dot as current; it needs indicatorLayout to have at least one child, which
     * both callers ensure by adding an item first.
     */
    private void resetIndicator() {
        ImageView imageView = (ImageView) indicatorLayout.getChildAt(0);
        imageView.setImageResource(R.drawable.ic_indicator_white);
    }

    private void createIndicators() {
        // Old dots are removed first so the count equals bannerItems.size(); all dots start gray
        // and share one LayoutParams with a left margin.
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.setMargins(getIndicatorMargin(), 0, 0, 0);
        for (BannerImageItem item : bannerItems) {
            ImageView imageView = new ImageView(mainActivity);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.ic_indicator_gray);
            indicatorLayout.addView(imageView);
        }
    }

    private int getIndicatorMargin() {
        // Converts 5 dp to pixels, rounding to nearest: density 2.0 gives 10.5, cut to 10; density
        // 1.5 gives 8.0, so 8.
        return (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An app counts as ready when its download record has a non-empty .apk local path that passes
     * isPathEmptyOrExists, a version code equal to the latest apk's and a successful status; ready
     * apps are inserted at index 0. Example: active A, B, C with B and C ready gives C, B, A.
     */
    public final void refreshUpdateApps() {
        updateApps.clear();
        for (App app : updateStorage.getActiveApps()) {
            DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
            // 已下载完成的升级包排在最前
            boolean isNeedAddToUpdate;
            if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.local_path) && downloadInfo.local_path.endsWith(".apk") && MyDownloadManager.isPathEmptyOrExists(downloadInfo.local_path) && downloadInfo.version_code == app.latestApk.versionCode && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) {
                isNeedAddToUpdate = false;
            } else {
                isNeedAddToUpdate = true;
            }
            if (isNeedAddToUpdate){
                updateApps.add(app);
            } else {
                updateApps.add(0, app);
            }
        }
        refreshUpdateView();
    }

    private int getUpdateAppCount() {
        return updateApps.size();
    }

    // 刷新升级图标界面，包括提示条
    @UiThread
    public void refreshUpdateView() {
        // The action bar badge is only touched when the count has changed.
        if (mainActivity.actionbarView.getAppManagerCount() != updateApps.size()) {
            mainActivity.actionbarView.setAppManagerCount(updateApps.size());
        }
        // Shown only when there are updates and the stored names differ from the current ones, so
        // after Ignore or a bulk update the strip stays hidden until the set of update package
        // names changes.
        if (updateApps.size() > 0 && !commonPrefs.updateAppNameField().get().equals(updateStorage.getPackageNames())) {
            updateLayout.setVisibility(View.VISIBLE);
            updateCountText.setText(String.format(mainActivity.getResources().getString(R.string.update_app_tip), updateApps.size()));
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenidth = dm.heightPixels;
            int swidth;
            // Uses the shorter screen side minus 50 px as the row width: portrait 1080x1920 and
            // landscape 1920x1080 both give 1030, so each of five icons is 206 px wide.
            if (screenidth > screenWidth) {
                swidth = windowManager.getDefaultDisplay().getWidth() - 50;
            } else {
                swidth = windowManager.getDefaultDisplay().getHeight() - 50;
            }
            // Old icons are removed so repeated refreshes do not stack rows.
            updateIconLayout.removeAllViews();
            // At most five icons: seven updates show the first five, ready apps first.
            int itemCount = updateApps.size() < 5 ? updateApps.size() : 5;
            for (int i = 0; i < itemCount; i++) {
                final App app = updateApps.get(i);
                View view = layoutInflater.inflate(R.layout.view_icon_img, null);
                ImageView iconImg = (ImageView) view.findViewById(R.id.iconImg);
                // A missing icons object passes a null URI rather than dereferencing it.
                imageLoader.displayImage(app.icons!=null?app.icons.px78:null, iconImg, defaultImageOptions, imageLoadingListener);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swidth / 5, LinearLayout.LayoutParams.MATCH_PARENT);
                updateIconLayout.addView(view, params);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppDetailActivity_.intent(mainActivity).packageName(app.packageName).appName(app.title).from(feedSource).start();
                        mainActivity.overridePendingTransition(R.anim.banner_detail_open,R.anim.banner_detail_close);
                    }
                });

            }

        } else {
            updateLayout.setVisibility(View.GONE);
        }
    }

    @Click(R.id.appManagerButton)
    private void onAppManagerClicked() {
        AppManagerActivity_.intent(mainActivity).start();
        mainActivity.overridePendingTransition(R.anim.banner_detail_open,R.anim.banner_detail_open_close);
    }

    /**
     * Hides the strip and stores the current package names, which refreshUpdateView compares to
     * keep it hidden until the update set changes.
     */
    @Click(R.id.ignoreButton)
    private void onIgnoreClicked() {
        updateLayout.setVisibility(View.GONE);
        String packageNames = updateStorage.getPackageNames();
        commonPrefs.updateAppNameField().put(packageNames);
    }

    /**
     * Asks for confirmation; only the positive button starts downloadAllUpdates, the negative one
     * just closes the dialog.
     */
    @Click(R.id.updateButton)
    private void onUpdateClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setMessage(getResources().getString(R.string.dialog_update_all_content));
        builder.setTitle(getResources().getString(R.string.dialog_update_all_title));
        builder.setPositiveButton(getResources().getString(R.string.dialog_positive_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadAllUpdates();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.dialog_negative_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /*****
     * 批量下载升级相关页面中的应用
     *****/
    public final void downloadAllUpdates() {
        // Dismisses the strip the same way Ignore does before any work, so it stays hidden even
        // when updateApps is empty.
        updateLayout.setVisibility(View.GONE);
        String packageNames = updateStorage.getPackageNames();
        commonPrefs.updateAppNameField().put(packageNames);
        if (updateApps.size() > 0) {
            String productIds = "";
            ArrayList<App> autoDownloadApps = new ArrayList<App>();
            // First pass per app: state 0 installs the finished download; state 1 deletes the
            // record and cancels its download so the second pass finds no record and queues it
            // again; state 2 is left alone.
            for (App app: updateApps) {
                DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
                if (getDownloadState(downloadInfo) == 0) {
                    appManager.installDownloaded(downloadInfo);
                    talkingDataHelper.trackEvent(
                            app.latestApk.id, "4",
                            "1105-");
                } else if (getDownloadState(downloadInfo) == 1) {
                    // A failure while removing or cancelling is printed and the loop moves on to
                    // the next app.
                    try {
                        // 删除记录
                        downloadStorage.removeById(downloadInfo.id);
                        downloadManager.cancelDownload(downloadInfo.id);
                        talkingDataHelper.trackEvent(
                                app.latestApk.id, "3",
                                "11051");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
            }
            // The second pass re-reads each record because the first pass may have removed it. No
            // record means download; a successful record is downloaded again only when
            // getLocalFilePath for the app title is empty or not an .apk; any other status is not
            // queued.
            for (App app : updateApps) {
                DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
                boolean isNeedAddToDown;
                if (downloadInfo != null) {
                    if (downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) {
                        // 已经下载完成
                        // 文件不存在：直接下载
                        // 文件存在：检查文件
                        String localFilePath = downloadManager.getLocalFilePath(app.title);
                        if (TextUtils.isEmpty(localFilePath) || !TextUtils.isEmpty(localFilePath) && !localFilePath.endsWith(".apk")) {
                            isNeedAddToDown = true;
                        } else {
                            isNeedAddToDown = false;
                        }
                    } else {
                        isNeedAddToDown = false;
                    }
                } else {
                    // 未下载
                    isNeedAddToDown = true;
                }
                if (isNeedAddToDown) {
                    autoDownloadApps.add(app);
                    // Adds the patch id when the app has one, otherwise the latest apk id, each
                    // followed by a comma: ids 11 and 22 give 11,22, and the trailing comma is cut
                    // off below to leave 11,22.
                    if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
                        productIds += app.patch.id + ",";
                    } else {
                        productIds += app.latestApk.id + ",";
                    }
                    downloadManager.addPendingDownload(app);
                }
            }
            // Nothing is requested when no app needed downloading.
            if (!TextUtils.isEmpty(productIds)) {
                showToast(getResources().getString(R.string.check_download_url));
                String stringAll = productIds.substring(0, productIds.length() - 1);
                // 获取URL后能开始加载
                requestDownloadUrls(autoDownloadApps, stringAll);
            }

        }
    }

    // 返回应用的下载状态
    // 0 已下载可安装、 1 已下载但文件缺失、 2 未下载完成
    private int getDownloadState(DownloadInfo downloadInfo) {
        // A null record or any status other than successful gives 2; a successful record gives 0
        // or 1 depending only on whether getLocalFilePath for the record's name is non-empty.
        if (downloadInfo != null && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) {
            String filePath = downloadManager.getLocalFilePath(downloadInfo.name);
            if (!TextUtils.isEmpty(filePath)) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 2;
        }
    }

    private boolean needsDownload(App app, DownloadInfo downloadInfo) {
        boolean isNeedAddToDown;
        if (downloadInfo != null) {
            if (downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) {
                // 已经下载完成
                // 文件不存在：直接下载
                // 文件存在：检查文件
                String localFilePath = downloadManager.getLocalFilePath(app.title);
                if (TextUtils.isEmpty(localFilePath) || !TextUtils.isEmpty(localFilePath) && !localFilePath.endsWith(".apk")) {
                    isNeedAddToDown = true;
                } else {
                    isNeedAddToDown = false;
                }
            } else {
                isNeedAddToDown = false;
            }
        } else {
            // 未下载
            isNeedAddToDown = true;
        }
        return isNeedAddToDown;
    }

    /**
     * Runs on a worker thread and blocks on the URL request for the comma-joined ids. Each
     * returned URL is matched to the queued apps by package name; a match clears isAutoDownload,
     * starts the download and records an event whose label depends on loadid: 100000001 gives
     * 11052, 42 gives 11051. loadid must parse as an integer.
     */
    @Background
    public void requestDownloadUrls(final ArrayList<App> apps, String productIds) {
        ArrayList<DownloadUrl> urls = mainActivity.downLoadStatAllHandler
                .loadDownloadUrls("m/u/appfeed/all", productIds);
        if (urls.size() > 0) {
            for (DownloadUrl downloadUrl : urls) {
                for (App app : apps) {
                    if (downloadUrl.packageName.equals(app.packageName)) {
                        app.isAutoDownload = false;
                        downloadManager
                                .downloadFromUrl(app, downloadUrl.url);
                        talkingDataHelper.trackEvent(
                                app.latestApk.id, "3",
                                Integer.valueOf(downloadUrl.loadid) > 100000000 ? "11052"
                                        : "11051");
                    }
                }
            }
        } else {
            // An empty reply cancels every pending download queued by downloadAllUpdates and shows
            // the delay_check_download_url message.
            for (App app : apps) {
                downloadManager.cancelPendingDownload(app);
            }
            showToast(getResources().getString(R.string.delay_check_download_url));
        }
    }

    @Click
    private void llOnlineGameClicked() {
         showToast("llOnlineGameClicked()");
    }

    @Click
    private void llGiftBagClicked() {
         showToast("llGiftBagClicked()");
    }
}
