/*
 * Drives the action button and status text shown for an App. updateButtonState reads the stored
 * DownloadInfo for the package and picks one of three paths: show a fixed state, fall back to
 * installed and update checks, or start a background task whose progress changes are posted back
 * through the main-looper handler. handleButtonClick dispatches on the button's current state to
 * pause, launch, fetch a download URL via FetchDownloadUrlTask and PostDownloadUrlRunnable, or
 * resume after space and mobile-limit checks. Views, the App and the Activity are passed into each
 * call rather than stored, so one instance can be reused across views.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

public class BaseViewAction {
    @Inject
    FormatHelper formatHelper;
    @Inject
    MyDownloadManager myDownloadManager;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    AppManager appManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    DownLoadStatHttpHandler statHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener loadingListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    SupportDownloadManager supportDownloadManager;
    @Inject
    TalkingDataHelper talkingDataHelper;
    Logger logger = Logger.getLogger("BaseViewAction");
    /**
     * Background tasks use this handler to get back onto the UI thread before touching views,
     * since Android views may only be changed from that thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;

    public BaseViewAction() {
    }

    /**
     * Requires the app, the views and the injected imageLoader to be non-null. The title goes
     * through Html.fromHtml, so markup in it is rendered rather than shown literally.
     */
    public final void bindAppInfo(App app, TextView nameView, RatingBar ratingBar,
            ImageView iconView) {
        // 应用名称
        String title = app.title;
        nameView.setText(Html.fromHtml(title));
        // 评分
        float progress = app.likesRate * 5 / 100;
        ratingBar.setRating(progress);
        // 图标
        String iconUrl = null;
        if (null != app.icons) {
            iconUrl = app.icons.px78;
        }
        imageLoader.displayImage(iconUrl, iconView, displayOptions, loadingListener);
    }

    /**
     * Static because it needs no injected helper. A null or empty description shows a fixed string
     * resource instead of text.
     */
    public static void setDescription(App app, TextView textView, Activity activity) {
        String desc = app.description;
        if (!TextUtils.isEmpty(desc)) {
            desc = desc.replaceAll("<strong>", "");
            desc = desc.replaceAll("</strong>", "");
            // Whitespace is removed before the remaining tag patterns run, so a tag written as
            // "<br />" is first squeezed to "<br/>" and then removed by the pattern two lines
            // below.
            desc = desc.replaceAll("\\s+", "");
            desc = desc.replaceAll("<h3>", "");
            desc = desc.replaceAll("</h3>", "");
            desc = desc.replaceAll("<br/>", "");
            desc = desc.replaceAll("<p*>", "");
            desc = desc.replaceAll("</p>", "");
            textView.setText(Html.fromHtml(desc));
        } else {
            textView.setText(activity.getResources().getString(2131492980));
        }
    }

    public void setFormattedInfo(App app, TextView textView, Activity activity) {
        textView.setText(formatHelper.formatDownloadInfo(activity, app));
    }

    public final void updateButtonState(App app, TextView textView, AppActionButton appButton,
            Activity activity, int downloadId, String path) {
        // The button is re-enabled first so an earlier open state that turned clicking off does
        // not carry over. An app without a package name gets no other change.
        appButton.setClickable(true);
        if (!TextUtils.isEmpty(app.packageName)) {
            DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
            // User-started records (isAutoDownload false) follow their download status. An
            // auto-download record only changes the button when its status is 32. Every other
            // case, including no record at all, is judged by install and update state.
            if (downloadInfo != null && !downloadInfo.isAutoDownload) {
                updateButtonForDownload(downloadInfo, app, textView, appButton, activity,
                        downloadId, path);
            } else if (downloadInfo != null && downloadInfo.status == 32) {
                textView.setText(activity.getResources().getString(2131492996));
                appButton.showOpen();
                appButton.setClickable(false);
            } else {
                updateButtonForApp(app, textView, appButton, activity);
            }
        }
    }

    public void updateButtonForApp(App app, TextView textView, AppActionButton appButton,
            Activity activity) {
        setFormattedInfo(app, textView, activity);
        if (installedStorage.isInstalled(app.packageName)) { // 安装了旧版本，显示更新
            updateInstallButton(app, appButton, activity);
        } else { // 未安装，显示安装
            appButton.showInstall();
        }
    }

    public void updateInstallButton(App app, AppActionButton appButton, Activity activity) {
        // Upgrade is shown only when all of these hold: the installed version code is below
        // latestApk's, update storage contains the app, the signature matches, and the app is not
        // ignored. For example, installed 5 and latest 7, listed and not ignored, gives upgrade.
        // Every other combination, including a null latestApk, shows waiting.
        int installedVersion = installedStorage.getVersionCode(app.packageName);
        // 如果安装版本低于最新
        if (app.latestApk != null && installedVersion < app.latestApk.versionCode) {
            if (updateStorage.containsApp(app)) { // 存储列表显示可更新，显示更新
                if (DeviceHelper.isSignatureMismatched(activity, app)
                        || updateStorage.isIgnoredApp(app)) {
                    appButton.showWaiting();
                } else {
                    appButton.showUpgrade();
                }
            } else {
                appButton.showWaiting();
            }
        } else {
            appButton.showWaiting();
        }
    }

    private void updateButtonForDownload(DownloadInfo downloadInfo, App app, TextView textView,
            AppActionButton appButton, Activity activity, int downloadId, String path) {
        int status = downloadInfo.status;
        // 2：下载中，4：已暂停
        if (status == DownloadStorage.STATUS_STARTED || status == DownloadStorage.STATUS_PAUSED) {
            // 开始一个获取下载状态的线程
            startDownloadInfoTask(app, textView, appButton, activity, downloadInfo);
            // The event carries the caller's downloadId and path. Returning here skips the cancel
            // below, so the task just queued is left to run.
            EventBusProvider.getBus().post(
                    new DownloadRunningEvent(downloadId, path));
            return;
        }
        // Any progress task still queued or running for this package is cancelled without
        // interruption, because the statuses below no longer need polling.
        BackgroundExecutor.cancelAll(app.packageName, false);
        // Status 32 gives the same non-clickable open state as the auto-download branch in
        // updateButtonState. A completed download is judged by install and update state, and any
        // status not listed leaves the button as it was.
        switch (status) {
            case 64:
                textView.setText(activity.getResources().getString(2131492916));
                appButton.showResume();
                break;
            case DownloadStorage.STATUS_WAITING:
                textView.setText(activity.getResources().getString(2131493008));
                appButton.showPending();
                break;
            case DownloadStorage.STATUS_ERROR:
                textView.setText(activity.getResources().getString(2131492993));
                appButton.showDisabled();
                break;
            case 32:
                textView.setText(activity.getResources().getString(2131492996));
                appButton.showOpen();
                appButton.setClickable(false);
                break;
            case DownloadStorage.STATUS_COMPLETED:
                updateButtonForApp(app, textView, appButton, activity);
                break;
            default:
                break;
        }
    }

    public final void startDownloadInfoTask(final App app, final TextView textView,
                                       final AppActionButton appButton, final Activity activity, final DownloadInfo info) {
        // The task id is the package name, which is what BackgroundExecutor.cancelAll(packageName) in
        // updateButtonForDownload cancels.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(app.packageName, 0L, "") {
            public final void execute() {
                // Progress is read a single time, not in a loop, so further updates depend on
                // updateButtonState being called again. A null info or an id of zero or below does
                // nothing.
                if (info != null && info.id > 0) {
                    int[] progress = myDownloadManager.getDownloadProgress(info.id);
                    postProgressUpdate(app, textView, appButton, activity, progress, info);
                }
            }
        });
    }

    private void postProgressUpdate(final App app, final TextView textView,
                                    final AppActionButton appButton, final Activity activity,
                                    final int[] progress, final DownloadInfo info) {
        try {
            // The storage check runs on the background thread and only the view changes are
            // posted. The try/catch covers the check and the post, not the posted body, which runs
            // later on the main thread outside it.
            if (downloadStorage.isDownloading(app)) {
                handler.post(new Runnable() {
                    public void run() {
                        // 判断此线程中传入的文件下载对象是否与界面显示的文件对象一致，不一致不更新
                        String tag = (String) appButton.getTag();
                        if (!TextUtils.isEmpty(tag) && tag.equals(app.packageName)) {
                            // progress[2] selects the branch among 2, 4, 16 and 1, and any other
                            // value changes nothing. progress[0] and progress[1] feed
                            // calculatePercent, and progress[3] is compared with 195 only in the 4
                            // branch, where it overrides the text just set.
                            if (progress[2] == 2) {
                                textView.setText(activity.getResources().getString(2131492922));
                                // The saved progress_size is passed before it is overwritten, so
                                // showProgressRatio receives both the new progress[0] and the
                                // previous value. The record is then stored again under its url.
                                appButton.showProgressRatio(MyDownloadManager
                                        .calculatePercent(progress[0], progress[1]),
                                        progress[0], (int) info.progress_size, progress[1]);
                                info.progress_size = progress[0];
                                downloadStorage.putDownload(info.url, info);
                            } else if (progress[2] == 4) {
                                textView.setText(activity.getResources().getString(2131493005));
                                if (progress[3] == 195) {
                                    textView.setText(activity.getResources().getString(2131492942));
                                }
                                appButton.showRetryProgress(MyDownloadManager.calculatePercent(
                                        progress[0], progress[1]));
                            } else if (progress[2] == 16) {
                                textView.setText(activity.getResources().getString(2131492993));
                                appButton.showDisabled();
                            } else if (progress[2] == 1) {
                                textView.setText(activity.getResources().getString(2131493008));
                                appButton.showPending();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Activity activity, String msg) {
        // A null or empty message is ignored, so callers can pass a string that may be missing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * @參數 path m/...... u/
     */
    public final void handleButtonClick(App app, TextView textView, AppActionButton appButton, Activity activity,
            int downloadId, String path) {
        // Any exception in the dispatch ends in the generic error toast below. This covers a
        // NumberFormatException from a non-numeric sdkVersion and a NullPointerException from a
        // null path in the install and upgrade branch.
        try {
            if (app.latestApk != null && !TextUtils.isEmpty(app.latestApk.downloadUrl)) {
                // 判断版本
                if (!TextUtils.isEmpty(app.latestApk.sdkVersion)) {
                    // sdkVersion acts as the lowest API level accepted: "21" on an API 19 device
                    // shows a toast and starts nothing.
                    int sdkVer = Integer.parseInt(app.latestApk.sdkVersion.trim());
                    if (sdkVer > Build.VERSION.SDK_INT) {
                        showToast(activity,
                                activity.getResources().getString(2131492949));
                        return;
                    }
                }

                // The states are tested in this order and the first match wins. A button in none
                // of them does nothing.
                if (appButton.isDisabled()) {
                    pauseDownload(textView, appButton, activity, app);
                } else if (appButton.isFinished()) { // 打开应用
                    launchApp(activity, app);
                } else if (appButton.isInstall() || appButton.isUpgrade()) {
                    String realPath;
                    // Upgrades get "u/" inserted after "m/" unless it is already there, so
                    // "m/detail" becomes "m/u/detail". String.replace rewrites every "m/" in the
                    // path, and a path without "m/" passes through unchanged.
                    if (appButton.isUpgrade() && !path.startsWith("m/u/")) {
                        realPath = path.replace("m/", "m/u/");
                    } else {
                        realPath = path;
                    }
                    continueDownload(app, textView, appButton, activity, downloadId, realPath);
                } else if (appButton.isRetry() || appButton.isPending()) {
                    checkSpaceAndDownload(app, textView, appButton, activity);
                }
            } else {
                showToast(activity, activity.getResources().getString(2131492895));
            }
        } catch (Exception e) { // 显示错误提示信息
            e.printStackTrace();
            showToast(activity, activity.getResources().getString(2131492877));
        }
    }

    private void pauseDownload(TextView textView, AppActionButton appButton, Activity activity,
            App app) {
        // The button and text switch first, then the manager pauses, then the stored record is
        // marked paused. A later updateButtonState therefore takes the polling branch for it, and
        // a missing record is skipped.
        appButton.showRetry();
        textView.setText(activity.getResources().getString(2131493005));
        myDownloadManager.downloadManager.pauseDownload(myDownloadManager.getDownloadId(app));
        DownloadInfo updateInfo = downloadStorage.getById(
                Long.valueOf(myDownloadManager.getDownloadId(app)));
        if (updateInfo != null) {
            updateInfo.status = DownloadStorage.STATUS_PAUSED;
            downloadStorage.putDownload(updateInfo.url, updateInfo);
        }
    }

    private static void launchApp(Activity activity, App app) {
        DeviceHelper.launchApp(activity, app.packageName);
    }

    private void continueDownload(App app, TextView textView, AppActionButton appButton,
            Activity activity, int downloadId, String path) {
        DownloadInfo info = downloadStorage.getByPackage(app.packageName);
        // A finished download is installed instead of downloaded again. This needs a local path
        // ending in .apk that passes isPathEmptyOrExists and a completed status.
        if (info != null && !TextUtils.isEmpty(info.local_path) && info.local_path.endsWith(".apk")
                && MyDownloadManager.isPathEmptyOrExists(info.local_path)
                && info.status == DownloadStorage.STATUS_COMPLETED) {
            appManager.installDownloaded(info);
            updateButtonState(app, textView, appButton, activity, downloadId, path);
            // "detail" is checked before "appmanager", so a path such as "m/u/detail" is tracked
            // as detail.
            if (path.contains("detail")) {
                talkingDataHelper.trackEvent(app.latestApk.id, "4", "11030");
            } else if (path.contains("appmanager")) {
                talkingDataHelper.trackEvent(app.latestApk.id, "4", "11040");
            } else {
                talkingDataHelper.trackEvent(app.latestApk.id, "4", "11020");
            }
        } else if (!myDownloadManager.isNetworkAvailable()) {
            // Without a network only a toast is shown and nothing is queued.
            showToast(activity, activity.getResources().getString(2131492941));
        } else {
            app.isAutoDownload = false;
            // The button shows its interim state before any URL is known. PostDownloadUrlRunnable
            // later refreshes it from stored state and cancels the pending entry if no usable URL
            // comes back.
            textView.setText(activity.getResources().getString(2131492916));
            appButton.showResume();
            myDownloadManager.addPendingDownload(app);
            enqueueDownloadTask(app, textView, appButton, activity, downloadId, path);
        }
    }

    private void restartDownload(App app, TextView textView, AppActionButton appButton,
            Activity activity, int downloadId, String path) {

        // 重下载
        textView.setText(activity.getResources().getString(2131492916));
        appButton.showResume();
        myDownloadManager.addPendingDownload(app);
        enqueueDownloadTask(app, textView, appButton, activity, downloadId, path);

    }

    private void enqueueDownloadTask(App app, TextView textView, AppActionButton appButton,
            Activity activity, int downloadId, String path) {
        // The URL lookup runs on BackgroundExecutor's thread, and its result comes back to the
        // main thread through handler.
        BackgroundExecutor.execute(new FetchDownloadUrlTask(this, "", "", app, path, textView, appButton,
                activity, downloadId));
    }

    private void postDownloadUrl(App app, TextView textView, AppActionButton appButton, Activity activity,
            int downloadId, DownloadUrl url, String path) {
        handler.post(new PostDownloadUrlRunnable(this, url, app, path, activity, textView, appButton,
                downloadId));
    }

    private void checkSpaceAndDownload(App app, TextView textView, AppActionButton appButton,
            Activity activity) {
        // SDK 空间检测
        if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
            showToast(activity, activity.getResources().getString(2131493105));
        } else {
            final DownloadInfo info1 = downloadStorage.getById(Long
                    .valueOf(myDownloadManager.getDownloadId(app)));
            // When a stored record's remaining download exceeds the mobile limit, the user must
            // confirm first, and the dialog's listener calls resumeDownload. Without a record, the
            // download resumes at once.
            if (info1 != null && myDownloadManager.isRemainingOverMobileLimit(info1.id)) {
                myDownloadManager.showConfirmDialog(activity, new BaseViewAction$DiaLogClick(this, appButton,
                        textView, app, activity), info1.id);
            } else {
                resumeDownload(app, textView, activity);
            }
        }
    }

    /**
     * Public so the confirm dialog's listener can call it. Like pauseDownload, it marks the stored
     * record, here as started, so the next updateButtonState polls its progress.
     */
    public final void resumeDownload(App app, TextView textView, Activity activity) {
        textView.setText(activity.getResources().getString(2131492922));
        myDownloadManager.downloadManager.resumeDownload(myDownloadManager.getDownloadId(app));
        DownloadInfo updateInfo = downloadStorage.getById(
                Long.valueOf(myDownloadManager.getDownloadId(app)));
        if (updateInfo != null) {
            updateInfo.status = DownloadStorage.STATUS_STARTED;
            downloadStorage.putDownload(updateInfo.url, updateInfo);
        }
    }
}
