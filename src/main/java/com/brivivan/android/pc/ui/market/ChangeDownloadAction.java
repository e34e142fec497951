/*
 * Turns a tap on an app's action button into a pause, open, install or download step, chosen in
 * handleButtonClick from the button's current state. Download records are looked up in
 * DownloadStorage by package name, and several paths change their status or path fields in place,
 * while MyDownloadManager and SupportDownloadManager do the queueing, pausing and resuming. A new
 * download passes space, channel, SDK and network checks, marks the button waiting, adds a pending
 * entry, then fetches the URL on a background thread. The button refresh, toasts and the rating
 * dialog are posted to the main looper through mainHandler, so background code can trigger them.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import com.brivivan.android.pc.R;
import android.content.DialogInterface;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.ReStartDownloadEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.base.dialog.PlayDialog;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SharedPrefHelper;
import com.garlator.downloads.SupportDownloadManager;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

public class ChangeDownloadAction {
    Logger logger = Logger.getLogger(getClass().getSimpleName());
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    MyDownloadManager myDownloadManager;
    @Inject
    FileHelper fileHelper;
    @Inject
    DownloadApi downloadApi;
    @Inject
    AppManager appManager;
    @Inject
    SupportDownloadManager supportDownloadManager;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    RefreshDownloadState refreshDownloadState;

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread even when it
     * is posted from the background task in startBackgroundDownload.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily on the first postShowDialog and reused afterwards, so dismissDialog only acts
     * once a dialog has been shown.
     */
    PlayDialog playDialog = null;

    public ChangeDownloadAction() {
    }

    /**
     * States are tested in a fixed order and only the first match acts, so a button in none of
     * these states does nothing. Any exception thrown in a branch, such as an unparsable SDK
     * version, is caught here and reported as a generic download-error toast. mType and
     * subTypePath are passed through unchanged for the URL fetch and the button refresh.
     */
    public final void handleButtonClick(App app, AppActionButton button, Activity activity, int mType,
                                        String subTypePath) {
        try {

            // 下载中或等待中，点击暂停
            if (button.isDownloadingState() || button.isWaitingState()) {
                pauseDownload(app);

                // 点击打开
            } else if (button.isOpenState()) {
                openAppOrMarket(activity, app);

                // 点击安装
            } else if (button.isFinishedState()) {
                handleDownloadType(app, button, activity, mType, subTypePath);


                // 点击下载
            } else if (button.isInstallState()) {
                // When the stored config string is non-empty and equals this app's package, the
                // download goes ahead only if the package named in the check is installed; any
                // other app downloads directly.
                if(!TextUtils.isEmpty(getConfigString(activity)) && app.packageName.equals(getConfigString(activity))) {
                    if(DeviceHelper.isAppInstalled(activity, "com.feng.droid.tutu")) {
                        startNewDownload(app, button, activity, mType, subTypePath);
                    } else {
                        showToast(activity, activity.getString(R.string.toast_need_companion_app));
                    }
                } else {
                    startNewDownload(app, button, activity, mType, subTypePath);
                }

                // 点击更新
            } else if (button.isUpdateState()) {
                handleLocalDownload(app, button, activity, mType, subTypePath);

                // 点击继续，重试
            } else if (button.isResumingState() || button.isPendingState()) {
                handleDownloadOrDialog(app, button, activity, mType, subTypePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(activity, activity.getString(R.string.toast_download_error));
        }
    }

    /**
     * 已下载完成则直接安装，否则重新下载
     */
    private void handleLocalDownload(App app, AppActionButton button, Activity activity, int mType,
                                     String subTypePath) {
        String _subTypePath;
        // Inserts "u/" after every "m/" unless the path already starts with "m/u/". For example,
        // "m/list" becomes "m/u/list", while a path without "m/" stays unchanged. A null path
        // throws here, and handleButtonClick catches the exception.
        if (!subTypePath.startsWith("m/u/")) {
            _subTypePath = subTypePath.replace("m/", "m/u/");
        } else {
            _subTypePath = subTypePath;
        }
        // A missing record, an empty local path or any status other than successful all fall back
        // to a fresh download using the rewritten path.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        // 下载完成, 文件也存在,直接安装
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.local_path)
                || downloadInfo.status != DownloadManager.STATUS_SUCCESSFUL) {
            startNewDownload(app, button, activity, mType, _subTypePath);
        } else if (downloadInfo != null) {
            // 如果是apk
            if (downloadInfo.resType == 0
                    && downloadInfo.local_path.endsWith(".apk")) {
                // An existing file is installed only if the server sends no latest apk or reports
                // the same versionCode. Otherwise the server version has changed, and the old
                // download is replaced.
                if (FileHelper.fileExists(downloadInfo.local_path)) {
                    if (app.latestApk == null
                            || app.latestApk.versionCode == downloadInfo.version_code) {
                        appManager.install(downloadInfo);
                        refreshDownloadState.refreshDownloadButton(app, button, activity, mType, _subTypePath);
                    } else {
                        redownloadApp(app, button, activity, mType, _subTypePath);
                    }
                } else {
                    // apk删除
                    if (app.latestApk == null
                            || app.latestApk.versionCode == downloadInfo.version_code) {
                        // The file is gone but the version is unchanged, so the existing download
                        // id is restarted instead of creating a new one. The record is then looked
                        // up again by identity, and its in-memory path and status are edited so
                        // the refresh shows a running download. For example, "/x/a.apk" becomes
                        // "/x/a.apk.download". No putDownload call is made on this path.
                        supportDownloadManager.restartDownload(downloadInfo.id);
                        // 修改空间指定的下载apk路径
                        downloadInfo = downloadStorage.getByPackage(downloadInfo.identity);
                        if (downloadInfo != null) {
                            downloadInfo.local_path = downloadInfo.local_path.replace(".apk",
                                    ".apk.download");
                            downloadInfo.status = DownloadManager.STATUS_RUNNING;
                        }
                        refreshDownloadState.refreshDownloadButton(app, button, activity, mType, _subTypePath);
                        // Posts ReStartDownloadEvent on the shared bus so any subscriber can pick
                        // up the restarted task.
                        EventBusProvider.getBus().post(new ReStartDownloadEvent());
                    } else {
                        // 服务端版本号已经变化，重新下载
                        redownloadApp(app, button, activity, mType, _subTypePath);
                    }
                }

                // 如果是tpk
            } else if (downloadInfo.resType == 3
                    && FileHelper.fileExists(downloadInfo.local_path)) {
                // Passes the record as the "info" extra and sets its status to 32 before
                // refreshing the button. Any other resType, or a tpk whose file is missing, does
                // nothing.
                Intent dt = new Intent(activity, TpkInstallActivity.class);
                dt.putExtra("info", downloadInfo);
                activity.startActivity(dt);
                downloadInfo.status = 32;
                refreshDownloadState.refreshDownloadButton(app, button, activity, mType, _subTypePath);
            }
        }
    }

    /**
     * 检查sdk版本号
     */
    private boolean checkSdkVersion(App app, Activity activity) {
        // A null latestApk counts as having no download URL and returns false. sdkVersion is
        // trimmed and parsed, so "21 " on SDK level 19 gives 21 > 19, which shows a toast and
        // returns false. An empty sdkVersion passes, and a non-numeric value throws
        // NumberFormatException out to the caller.
        if (app.latestApk != null) {
            if (!TextUtils.isEmpty(app.latestApk.sdkVersion)) {
                if (Integer.parseInt(app.latestApk.sdkVersion.trim()) > Build.VERSION.SDK_INT) {
                    showToast(activity, activity.getResources().getString(R.string.toast_sdk_too_old));
                    return false;
                }
            }
        } else {
            showToast(activity, activity.getString(R.string.toast_no_download_url));
            return false;
        }
        return true;
    }

    /**
     * 打开应用
     */
    private void openAppOrMarket(Activity activity, App app) {
        // Refuses to launch an app with an empty package name, or this app's own package, and
        // shows a toast instead.
        if (app == null || TextUtils.isEmpty(app.packageName)
                || app.packageName.equals(activity.getPackageName())) {
            showToast(activity, activity.getResources().getString(R.string.toast_cannot_open_app));
        } else {
            DeviceHelper.launchApp(activity, app.packageName);
        }
    }

    /**
     * 暂停下载
     */
    private void pauseDownload(App app) {
        // Any exception from the pause call is ignored, so the status of the record below is set
        // to paused even if the manager call failed.
        long downloadId = myDownloadManager.getDownloadId(app);
        try {
            myDownloadManager.downloadManager.pauseDownload(downloadId);
        } catch (Exception e) {
        }
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        if (downloadInfo != null) {
            downloadInfo.status = DownloadManager.STATUS_PAUSED;
        }
    }

    /**
     * 根据资源类型去处理下载任务； 如果是apk，则 安装； 如果是tpk，则 跳转tpk详情界面
     */
    private void handleDownloadType(App app, AppActionButton button, Activity activity, int mType,
                                    String subTypePath) {
        // For resType 0, the file is installed only if latestApk is non-null and its versionCode
        // matches. This is stricter than handleLocalDownload, which also installs when latestApk
        // is null. Case 0 does not refresh the button, and any other resType does nothing.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        switch (downloadInfo.resType) {
            case 0:
                if (app.latestApk != null
                        && app.latestApk.versionCode == downloadInfo.version_code) {
                    appManager.install(downloadInfo);
                }
                break;
            case 3:
                Intent dt = new Intent(activity, TpkInstallActivity.class);
                dt.putExtra("info", downloadInfo);
                activity.startActivity(dt);
                downloadInfo.status = 32;
                refreshDownloadState.refreshDownloadButton(app, button, activity, mType, subTypePath);
                break;
        }
    }

    /**
     * 判断是否Google的渠道号,若是则打开google,不下载
     */
    private boolean isGooglePlayChannel(Context activity) {
        // True only when the channel equals "Googleplay" ignoring case and the stored to-play
        // value is 0.
        return deviceHelper.getChannel(activity).equalsIgnoreCase("Googleplay")
                && (new SharedPrefHelper(activity).getToPlay() == 0);
    }

    /**
     * 打开到应用的google详情页面
     */
    static void openGooglePlay(Activity activity, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                if (DeviceHelper.isAppInstalled(activity, "com.android.vending")) { // 若已经安装googleplay则用googleplay打开
                    Intent it = new Intent("android.intent.action.VIEW");
                    it.setComponent(new ComponentName("com.android.vending",
                            "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    it.setData(Uri.parse("market://details?id=" + packageName));
                    activity.startActivity(it);
                } else { // 若未安装googleplay则采用浏览器方式打开
                    String url = "http://play.google.com/store/apps/details?id=" + packageName;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                String url1 = "http://play.google.com/store/apps/details?id=" + packageName;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
            }
        }
    }

    /**
     * 继续或重试下载，必要时弹出确认框
     */
    private void handleDownloadOrDialog(App app, AppActionButton button, Activity activity, int mType,
                                        String subTypePath) {
        // 空间足够
        if (DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
            // 获得应用的任务信息
            DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
            // With no stored record, nothing happens. When isRemainingOverMobileLimit returns
            // true, the user must confirm first, and DiaLogClick then resumes with
            // isUpdateRecommend set. Otherwise, reason 1010 or the pending state leads to a full
            // redownload, and every other case resumes in place.
            if (downloadInfo != null) {
                // 判断是否重复下载
                if (myDownloadManager.isRemainingOverMobileLimit(downloadInfo.id)) {
                    myDownloadManager.showConfirmDialog(activity, new DiaLogClick(app, activity),
                            downloadInfo.id);
                } else {
                    // 非空间不足且未失败时继续下载，否则重新下载
                    if (downloadInfo.reason != 1010
                            && !button.isPendingState()) {
                        resumeDownload(app, false);
                    } else {
                        redownloadApp(app, button, activity, mType, subTypePath);
                    }
                }
            }
        } else {
            showToast(activity, activity.getResources().getString(R.string.toast_no_space));
        }
    }

    /**
     * A non-static inner class, so its click handler can call the outer resumeDownload with the
     * captured app.
     */
    public class DiaLogClick implements DialogInterface.OnClickListener {
        private App app;
        private Activity activity;

        public DiaLogClick(App app, Activity activity) {
            this.app = app;
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            resumeDownload(app, true);
            dialog.dismiss();
        }
    }

    /**
     * If isUpdateRecommend is true, updateRecommendSize(id, true) is called instead of
     * resumeDownload. Failures are ignored, and the record is then marked pending and saved back
     * under its url.
     */
    public final void resumeDownload(App app, boolean isUpdateRecommend) {
        Long downloadId = myDownloadManager.getDownloadId(app);
        try {
            if (isUpdateRecommend) {
                supportDownloadManager.updateRecommendSize(downloadId, true);
            } else {
                supportDownloadManager.resumeDownload(downloadId);
            }
        } catch (Exception e) {
        }
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        if (downloadInfo != null) {
            downloadInfo.status = DownloadManager.STATUS_PENDING;
            downloadStorage.putDownload(downloadInfo.url, downloadInfo);
        }
    }

    /**
     * 开始新的下载
     */
    private void startNewDownload(App app, AppActionButton button, Activity activity, int mType,
                                  String subTypePath) {
        // 空间不足
        if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
            // The checks run in order and the first failure ends the attempt: free space for
            // latestApk.bytes, then the Google Play channel redirect, then the SDK level, then
            // network availability.
            showToast(activity, activity.getResources().getString(R.string.toast_no_space));

            // googleplay渠道判断
        } else if (isGooglePlayChannel(activity)) {
            openGooglePlay(activity, app.packageName);

        } else {
            // sdk版本判断
            if (checkSdkVersion(app, activity)) {
                if (!NetWorkHelper.isNetworkAvailable(downloadApi.context)) {
                    showToast(activity, activity.getString(R.string.toast_network_unavailable));
                } else {
                    // 进入任务列表需要使用这个变量判断是否自动下载
                    app.isAutoDownload = false;
                    // 先显示视图再加入任务
                    if (button != null) {
                        // The button may be null. It is set to waiting before the background fetch
                        // so the view changes at once.
                        button.setWaitingState();
                    }

                    // 加入暂停队列
                    myDownloadManager.addPendingDownload(app);
                    // 提交请求
                    startBackgroundDownload(app, button, activity, mType, subTypePath);

                    // 处理弹出框的内容
                    if (deviceHelper.getChannel(activity).equalsIgnoreCase("Googleplay")
                            && !TextUtils.isEmpty(app.packageName)
                            && app.packageName.equals("com.mojang.minecraftpe")) {
                        // A rating-prompt counter where -1 means stop, a value the dialog buttons
                        // set. Each qualifying download adds one, and the dialog is posted once
                        // the count reaches 3 and again on every later download. For example, a
                        // stored 2 becomes 3 and the dialog is shown.
                        if (getToDownloadSize2(activity) != -1) {
                            setToDownloadSize2(
                                    getToDownloadSize2(activity) + 1, activity);
                            if (getToDownloadSize2(activity) >= 3) {
                                postShowDialog(activity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, reuses the same dialog and sets both listeners on every call.
     * Either button sets the counter to -1, so the prompt stops, and the review button opens this
     * app's own store page.
     */
    private void postShowDialog(final Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playDialog == null) {
                    playDialog = new PlayDialog(activity);
                }

                playDialog.setOnReviewListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setToDownloadSize2(-1, activity);
                        openGooglePlay(activity, activity.getPackageName());
                        dismissDialog();
                    }
                });
                playDialog.setOnFeedbackListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setToDownloadSize2(-1, activity);
                        // 打开反馈页面
                        FeedbackAPI.openFeedbackActivity();
                        dismissDialog();
                    }
                });
                playDialog.show();
            }
        });
    }

    /**
     * Posted to the main thread, and the isShowing check means calling it with no dialog on screen
     * does nothing.
     */
    public final void dismissDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playDialog != null && playDialog.isShowing()) {
                    playDialog.dismiss();
                }
            }
        });
    }

    /**
     * 后台请求下载地址并加入下载队列
     */
    private void startBackgroundDownload(final App app, final AppActionButton button,
                                         final Activity activity, final int mType, final String subTypePath) {
        // Runs the URL fetch off the UI thread with no delay. Toasts and the refresh are routed
        // back through mainHandler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                // 先从可升级应用列表中获取，防止两个url不统一
                App tmpApp = app;
                // Uses the first update-list entry with the same package for the URL fetch only.
                // downloadApk, the toasts and the refresh still use the original app.
                if (updateStorage.getUpdateApps().size() > 0) {
                    List<App> tmpUpdates = updateStorage.getUpdateApps();
                    for (int i = 0; i < tmpUpdates.size(); i++) {
                        if (app.packageName.equals(tmpUpdates.get(i).packageName)) {
                            tmpApp = tmpUpdates.get(i);
                            break;
                        }
                    }
                }

                DownloadUrl downloadUrl = downloadApi.fetchDownloadUrl(tmpApp,
                        subTypePath);
                // 成功则添加到下载队列中
                if (downloadUrl != null && myDownloadManager.downloadApk(app, downloadUrl)) {
                    // Success needs both a non-null URL and a true result from downloadApk. On
                    // failure the pending entry is cancelled, but a toast appears only when the
                    // URL was null.
                    showToast(activity, activity.getResources().getString(R.string.toast_added_to_downloads) + app.title);
                } else {
                    // 失败则从暂停队列删除
                    if (downloadUrl == null) {
                        showToast(activity, activity.getString(R.string.toast_no_download_url));
                    }
                    myDownloadManager.cancelPendingDownload(app);
                }

                // The button is refreshed whatever the outcome, so it leaves the waiting state set
                // before the fetch.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDownloadState.refreshDownloadButton(app, button, activity, mType, subTypePath);
                    }
                });
            }
        });
    }

    /**
     * 重新下载应用
     */
    private void redownloadApp(App app, AppActionButton button, Activity activity, int mType,
                               String subTypePath) {
        // Without network, nothing is removed. Otherwise the stored record, the local file and the
        // manager download are cleared before startNewDownload repeats all its checks, so a failed
        // check leaves no old download behind.
        if (!NetWorkHelper.isNetworkAvailable(downloadApi.context)) {
            showToast(activity, activity.getResources().getString(R.string.toast_network_unavailable));
        } else {
            DownloadInfo info = downloadStorage.getByPackage(app.packageName);
            downloadStorage.removeByUrl(info.url);
            fileHelper.deleteRecursive(info.local_path);
            myDownloadManager.cancelDownload(info.id);
            app.isAutoDownload = false;

            startNewDownload(app, button, activity, mType, subTypePath);
        }
    }

    /**
     * Null or empty messages are skipped. The toast is posted to the main looper, so the
     * background task can call this method.
     */
    final void showToast(final Activity activity, final String message) {
        if (!TextUtils.isEmpty(message)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Each call builds a new SharedPrefHelper, so three reads in startNewDownload mean three
     * separate lookups.
     */
    private static void setToDownloadSize2(int size, Activity activity) {
        new SharedPrefHelper(activity).setToDownloadSize(size);
    }

    private static int getToDownloadSize2(Activity activity) {
        return new SharedPrefHelper(activity).getToDownloadSize();
    }

    private static String getConfigString(Activity activity) {
        return new SharedPrefHelper(activity).getConfig();
    }
}
