/*
 * Sets an app action button's state from the app's stored download record and its install state.
 * When a download is waiting, started or paused, it starts a background query whose result is
 * posted back through the main-thread handler. Most other states cancel any queued queries for
 * that package. All @Inject fields are filled by the generated adapter and must be set before any
 * method here is called.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.R;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

public class RefreshDownloadState {

    /**
     * Package-private so the generated adapter can assign it; like the other injected fields it is
     * null until injection.
     */
    @Inject
    FormatHelper formatHelper;

    @Inject
    MyDownloadManager downloadManager;

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    AppManager appManager;

    @Inject
    DownloadStorage downloadStorage;

    @Inject
    DownloadApi downloadApi;

    @Inject
    UpdateStorage updateStorage;

    @Inject
    InstalledStorage installedStorage;

    @Inject
    Context context;

    @Inject
    FileHelper fileHelper;

    @Inject
    SupportDownloadManager supportDownloadManager;

    @Inject
    UmengHelper umengHelper;

    /**
     * The logger is named after the runtime class's simple name.
     */
    Logger logger = Logger.getLogger(getClass().getSimpleName());

    /**
     * Bound to the main looper so that RefreshDownloadState$1 can post button updates from its
     * background thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Chooses the button state in three ways: no stored record leads to update, open or install; a
     * record that is not an auto download is matched on its status; an auto-downloaded record
     * skips progress display and goes straight to open, update, finished or install. position and
     * from are only passed along in DownloadRunningEvent. A null app, or one with an empty package
     * name, leaves the button state unchanged here.
     */
    public final void refreshDownloadButton(final App app, final AppActionButton button,
            final Activity activity, int position, String from) {
        if (app != null && !TextUtils.isEmpty(app.packageName)) {
            // The tag is set first so the posted runnable can check that the button still shows
            // this app.
            button.setTag(app.packageName);
            final DownloadInfo info = downloadStorage.getByPackage(app.packageName);
            if (info != null) {
                logger.debug("有下载信息 " + app.title);
                if (!info.isAutoDownload) {
                    logger.debug("非自动下载 " + app.title);
                    logger.debug("下载状态设置 " + app.title + "  " + info.status);
                    switch (info.status) {
                        case DownloadStorage.STATUS_WAITING:
                        case DownloadStorage.STATUS_STARTED:
                        case DownloadStorage.STATUS_PAUSED:
                            button.setClickable(true);
                            logger.debug("进度条 " + info.status + " " + app.title);
                            // Progress is fetched asynchronously, and queued tasks for this
                            // package are not cancelled in this branch, so the button updates when
                            // the query finishes.
                            queryDownloadState(app, button, activity, info);
                            EventBusProvider.getBus().post(
                                    new DownloadRunningEvent(position, from));
                            break;
                        case DownloadStorage.STATUS_COMPLETED:
                            button.setClickable(true);
                            logger.debug("STATUS_SUCCESS " + app.title);
                            // Order of checks: installed leads to update or open; otherwise a
                            // completed package file on disk leads to finished; otherwise install.
                            if (installedStorage.isInstalled(app.packageName)) {
                                logger.debug("已安装 " + app.title);
                                updateInstallButton(button, app, activity);
                                // The second argument false lets a query that is already running
                                // finish while queued ones for this package are dropped.
                                BackgroundExecutor.cancelAll(app.packageName, false);
                            } else {
                                if (isInstallPackageReady(info)) {
                                    logger.debug("未安装 存在安装包" + app.title);
                                    button.setFinishedState();
                                    BackgroundExecutor.cancelAll(app.packageName, false);
                                } else {
                                    logger.debug("未安装 不存在安装包" + app.title);
                                    button.setInstallState();
                                    BackgroundExecutor.cancelAll(app.packageName, false);
                                }
                            }
                            break;
                        case DownloadStorage.STATUS_ERROR:
                            button.setClickable(true);
                            logger.debug("STATUS_FAILED " + app.title);
                            button.setPendingState();
                            BackgroundExecutor.cancelAll(app.packageName, false);
                            break;
                        // Status 32 is logged as installing; the button shows open but cannot be
                        // tapped.
                        case 32:
                            logger.debug("STATUS_INSTALLING " + app.title);
                            button.setOpenState();
                            button.setClickable(false);
                            BackgroundExecutor.cancelAll(app.packageName, false);
                            break;
                        // Status 64 shows the waiting state and still posts a
                        // DownloadRunningEvent, but no progress query is started.
                        case 64:
                            button.setClickable(true);
                            logger.debug("STATUS_WAIT " + app.title);
                            button.setWaitingState();
                            EventBusProvider.getBus().post(
                                    new DownloadRunningEvent(position, from));
                            BackgroundExecutor.cancelAll(app.packageName, false);
                            break;
                        default:
                            BackgroundExecutor.cancelAll(app.packageName, false);
                            break;
                    }
                } else {
                    // Auto downloads use the same decision as updateButtonState and never cancel
                    // queued tasks.
                    if (info.status == 32) {
                        button.setOpenState();
                        button.setClickable(false);
                    } else {
                        button.setClickable(true);
                        if (installedStorage.isInstalled(app.packageName)) {
                            updateInstallButton(button, app, activity);
                        } else {
                            if (isInstallPackageReady(info)) {
                                button.setFinishedState();
                            } else {
                                button.setInstallState();
                            }
                        }
                    }
                }
            } else {
                button.setClickable(true);
                logger.debug("无下载信息 " + app.title);
                if (installedStorage.isInstalled(app.packageName)) {
                    updateInstallButton(button, app, activity);
                } else {
                    button.setInstallState();
                }
            }
        }
        // Runs after the state logic, even when the package name is empty, and replaces the label
        // with a fixed text and a dedicated text color for apps that have both a type and a url.
        if (app != null && !TextUtils.isEmpty(app.type) && !TextUtils.isEmpty(app.url)) {
            button.setText("进入");
            button.setTextColor(activity.getResources().getColor(R.color.app_enter_text));
        }
    }

    /**
     * Status 32 makes the button show open and disables it; otherwise installed leads to update or
     * open, a ready package file leads to finished, and anything else leads to install.
     */
    private void updateButtonState(DownloadInfo info, final App app, final AppActionButton button,
            final Activity activity) {
        if (info.status == 32) {
            button.setOpenState();
            button.setClickable(false);
        } else {
            button.setClickable(true);
            if (installedStorage.isInstalled(app.packageName)) {
                updateInstallButton(button, app, activity);
            } else {
                if (isInstallPackageReady(info)) {
                    button.setFinishedState();
                } else {
                    button.setInstallState();
                }
            }
        }
    }

    /**
     * Follows the same status switch as refreshDownloadButton, but the in-progress cases return
     * early, so only they skip the cancelAll at the end.
     */
    private void handleDownloadStatus(DownloadInfo info, App app, AppActionButton button, Activity activity,
                                 int position, String from) {
        logger.debug("下载状态设置 " + app.title + "  " + info.status);
        switch (info.status) {
            case DownloadStorage.STATUS_WAITING:
            case DownloadStorage.STATUS_STARTED:
            case DownloadStorage.STATUS_PAUSED:
                button.setClickable(true);
                logger.debug("进度条 " + info.status + " " + app.title);
                queryDownloadState(app, button, activity, info);
                EventBusProvider.getBus().post(
                        new DownloadRunningEvent(position, from));
                return;
            case DownloadStorage.STATUS_COMPLETED:
                button.setClickable(true);
                logger.debug("STATUS_SUCCESS " + app.title);
                if (installedStorage.isInstalled(app.packageName)) {
                    logger.debug("已安装 " + app.title);
                    updateInstallButton(button, app, activity);
                } else {
                    if (isInstallPackageReady(info)) {
                        logger.debug("未安装 存在安装包" + app.title);
                        button.setFinishedState();
                    } else {
                        logger.debug("未安装 不存在安装包" + app.title);
                        button.setInstallState();
                    }
                }
                break;
            case DownloadStorage.STATUS_ERROR:
                button.setClickable(true);
                logger.debug("STATUS_FAILED " + app.title);
                button.setPendingState();
                break;
            case 32:
                logger.debug("STATUS_INSTALLING " + app.title);
                button.setOpenState();
                button.setClickable(false);
                break;
            case 64:
                button.setClickable(true);
                logger.debug("STATUS_WAIT " + app.title);
                button.setWaitingState();
                EventBusProvider.getBus().post(
                        new DownloadRunningEvent(position, from));
                break;
            default:
                break;
        }
        BackgroundExecutor.cancelAll(app.packageName, false);
    }

    /**
     * The task id is the package name, which lets cancelAll calls for that package remove it while
     * it is still queued.
     */
    public final void queryDownloadState(final App app, final AppActionButton button, final Activity activity, final DownloadInfo info) {
        BackgroundExecutor.execute(new RefreshDownloadState$1(this, app.packageName, "", info, app, button, activity));
    }

    /**
     * All conditions must hold: a non-empty path ending in .apk or .tpk, a completed status, and
     * the file present on disk; for example a completed record at a path ending in .zip returns
     * false.
     */
    private static boolean isInstallPackageReady(DownloadInfo info) {
        return info != null && !TextUtils.isEmpty(info.local_path) && (info.local_path.endsWith(".apk") || info.local_path.endsWith(".tpk")) && info.status == DownloadStorage.STATUS_COMPLETED && FileHelper.fileExists(info.local_path);
    }

    /**
     * When an update is possible this calls setUpdateState (a tap downloads it), and otherwise
     * setOpenState (a tap opens the app).
     */
    private void updateInstallButton(AppActionButton button, App app, Context activity) {
        if (canUpdate(app, activity)) {
            button.setUpdateState();
        } else {
            button.setOpenState();
        }
    }

    // True when an older version is installed, its signature does not conflict
    // with the latest apk, and the update storage does not exclude the app.
    private boolean canUpdate(App app, Context context) {
        try {
            if (app == null || app.latestApk == null) {
                return false;
            }
            // A version code of 0 or less is treated as not installed, so no update is offered;
            // installed 5 with latest 7 passes this check.
            int installedVersionCode = installedStorage.getVersionCode(app.packageName);
            if (installedVersionCode > 0 && installedVersionCode < app.latestApk.versionCode) {
                String signature = app.latestApk.signature;
                boolean flag = false;
                // The signatures are compared only when both the latest signature and the package
                // name are non-empty; an empty signature skips the check.
                if (!TextUtils.isEmpty(signature) && !TextUtils.isEmpty(app.packageName)) {
                    String installedSignature = DeviceHelper.getAppSignature(context, app.packageName);
                    if (!installedSignature.equals(app.latestApk.signature)) {
                        flag = true;
                    }
                }
                if (!flag && !updateStorage.isIgnored(app)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
