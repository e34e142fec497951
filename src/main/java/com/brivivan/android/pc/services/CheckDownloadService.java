/*
 * Background service that downloads pending app updates on its own, but only while
 * isDownloadAllowed holds: auto download or auto update on, Wi-Fi, the current time strictly
 * between checkTime and downloadTime, and the app not in the foreground. onStartCommand registers
 * the receiver and the event handler, sets the time window from preferences, and calls
 * getObjectGraph, which broadcasts the update-check-finished action. The receiver answers that
 * action with initObjectGraph, which starts a self-update or the full pass in isNetworkAvailable.
 * Battery, connectivity and bus events later restart or cancel auto downloads. completedCount lets
 * the service stop itself once every update in the list is done.
 */
package com.brivivan.android.pc.services;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.RandomTimeUtil;
import com.brivivan.common.FileHelper;
import com.garlator.downloads.SupportDownloadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EService
public class CheckDownloadService extends BaseCheckService {
    /**
     * Count of auto downloads in the current update list that are known to be finished. It is
     * compared with updateStorage.getUpdateApps().size() to decide when to stop, and the
     * update-check-finished broadcast resets it to 0.
     */
    int completedCount = 0;
    boolean isCharging = false;
    /**
     * Battery percent from the previous broadcast, starting at 100. handleStatusChange uses it to
     * tell which way the level crossed 30.
     */
    int lastPercent = 100;
    /**
     * Set once getObjectGraph has sent its broadcast so that repeated triggers do not send it
     * again. isNetworkAvailable clears it when a new pass starts with nothing active.
     */
    private boolean updateFinished = false;
    Logger logger7 = Logger.getLogger("CheckDownloadService");
    /**
     * Set by every battery update that finds the device unplugged. The next update that finds it
     * charging, with downloads allowed, reloads and clears the flag.
     */
    boolean pendingBatteryCheck = false;
    @Inject
    DeviceHelper deviceHelper2;
    @Inject
    SupportDownloadManager downloadManager2;
    @Inject
    TalkingDataHelper talkingDataHelper;
    @Pref
    CommonPrefs_ commonPrefs;
    private BroadcastReceiver batteryReceiver = new CheckDownloadService$1(this);
    /**
     * Hour and minute parsed from the begin-time preference; both stay 0 when that preference has
     * always been empty.
     */
    private int windowStart;
    private int windowEnd;

    // Used by the broadcast receiver to reset the counter.
    static int resetCompletedCount(CheckDownloadService service) {
        service.completedCount = 0;
        return 0;
    }

    // Used by the broadcast receiver to reach the private status handler.
    static void dispatchStatusChange(CheckDownloadService service, int percent) {
        service.handleStatusChange(percent);
    }

    /**
     * Collapses triggers from the battery, Wi-Fi, start and bus paths into one broadcast. It sends
     * only when no download is active, the download flag is set and no broadcast has been sent
     * since the last pass began.
     */
    public final void getObjectGraph() {
        if ((downloadManager.getActiveDownloads().size() <= 0) && (commonPrefs.isDownloadField().get()) && (!updateFinished)) {
            logger7.debug("super.loadUpdateApp(CHECK_UPDATE_FINISH_BY_DOWNLOAD);");
            super.sendAction("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_DOWNLOAD");
            updateFinished = true;
        }
    }

    /**
     * The byte argument only selects the package-visible constructor of the handler.
     */
    private CheckDownloadService$EventHandler eventHandler = new CheckDownloadService$EventHandler(this, (byte) 0);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerUpdateReceiver(batteryReceiver);
        EventBusProvider.getBus().register(eventHandler);
        String str = commonPrefs.beginTimeField().get();
        logger7.debug(str);
        // An empty preference leaves the window values from the previous start, or 0 and 0 on the
        // first start.
        if (!TextUtils.isEmpty(str)) {
            windowStart = RandomTimeUtil.parseHour(str);
            windowEnd = RandomTimeUtil.parseMinute(str);
        }
        long downloadAt = randomTimeInWindow(windowStart, windowEnd, true);
        // The stored download time only moves forward. A new random time replaces it, and turns
        // the download flag back on, only when it is later than the stored value.
        if (commonPrefs.downloadTimeField().get() < downloadAt) {
            commonPrefs.downloadTimeField().put(downloadAt);
            commonPrefs.isDownloadField().put(true);
        }
        // 6 is passed as the endHour argument alongside the parsed hour and minute.
        super.scheduleCheck(windowStart, windowEnd, 6);
        logger7.debug("isDownload():" + isDownloadAllowed());
        if (isDownloadAllowed()) {
            logger7.debug("checkUpdate loadUpdateApp");
            getObjectGraph();
        } else if (lastScheduleTime >= downloadTime) {
            commonPrefs.isDownloadField().put(false);
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Repeats the scheduling and check steps of onStartCommand without reparsing preferences or
     * registering anything.
     */
    private void initWindowAndCheck() {
        super.scheduleCheck(windowStart, windowEnd, 6);
        logger7.debug("isDownload():" + isDownloadAllowed());
        if (isDownloadAllowed()) {
            logger7.debug("checkUpdate loadUpdateApp");
            getObjectGraph();
        } else if (lastScheduleTime >= downloadTime) {
            commonPrefs.isDownloadField().put(false);
            stopSelf();
        }
    }

    /**
     * Reacts to the battery percent crossing 30. A move from 29 to 30 reloads when allowed, and a
     * move from 31 to 30 cancels auto downloads. Otherwise a pending check while charging reloads,
     * and a level below 30 while unplugged cancels. Only one-step moves count as a crossing, so 28
     * to 31 matches neither of the first two branches.
     */
    private void handleStatusChange(int percent) {
        if ((percent == 30) && (lastPercent == 29) && (isDownloadAllowed())) {
            logger7.debug("percent loadUpdateApp");
            getObjectGraph();
        } else if ((percent == 30) && (lastPercent == 31)) {
            deleteAllTasks();
        } else if ((pendingBatteryCheck) && (isCharging) && (isDownloadAllowed())) {
            logger7.debug("Battery loadUpdateApp");
            getObjectGraph();
            pendingBatteryCheck = false;
        } else if ((!isCharging) && (percent < 30)) {
            deleteAllTasks();
        }
        // Runs after the branches so that the next charging update sees the flag. lastPercent is
        // updated last because the checks above need the previous value.
        if (!isCharging)
            pendingBatteryCheck = true;
        lastPercent = percent;
    }

    @Background
    void initObjectGraph() {
        apps = updateStorage.getUpdateApps();
        Iterator iterator = apps.iterator();
        boolean autoSelf = false;
        while (true) {
            if (iterator.hasNext()) {
                App app = (App) iterator.next();
                if ((app.packageName.equals(getPackageName())) && (commonPrefs.isAutoUpdateField().get())) {
                    startDownload(app);
                    autoSelf = true;
                    break;
                }
            } else {
                break;
            }
        }
        if ((!autoSelf) && (commonPrefs.isAutoDownloadField().get())) {
            isNetworkAvailable();
        }
    }

    @Background
    void isNetworkAvailable() {
        logger7.debug("startDownloadAction");
        if (this.downloadManager.getActiveDownloads().size() <= 0) {
            // Cleared so that a later getObjectGraph can send its broadcast again.
            updateFinished = false;
            this.apps = updateStorage.getUpdateApps();
            logger7.debug(Integer.valueOf(this.apps.size()));
            if (this.apps.size() >= 5)
                if (DeviceHelper.hasQuarterSpace(totalApkBytes(this.apps))) {
                    Iterator iterator = this.apps.iterator();

                    while (true) {
                        if (!iterator.hasNext())
                            break;
                        App app = (App) iterator.next();
                        if (!app.packageName.equals(getPackageName()))
                            startDownload(app);
                    }
                    if (completedCount != this.updateStorage.getUpdateApps().size())
                        return;
                    this.commonPrefs.isDownloadField().put(false);
                }
            stopSelf();
        }
    }

    /**
     * Handles one app, keyed by package name and latest version code as a string. It skips the app
     * when a successful manual download passes isPathEmptyOrExists. Otherwise it deletes any
     * unsuccessful manual record and then checks the auto record. A successful one is counted, an
     * unsuccessful one is resumed, one that fails the path check is restarted, and any other auto
     * record is left alone. With no auto record and downloads allowed, a new download starts.
     */
    private void startDownload(App app) {
        try {
            DownloadInfo info = this.downloadManager.queryManualDownloadInfo(app.packageName, app.latestApk.versionCode + "");
            if ((info == null) || (!MyDownloadManager.isPathEmptyOrExists(info.local_path)) || (info.status != SupportDownloadManager.STATUS_SUCCESSFUL)) {
                if ((info != null) && (info.status != SupportDownloadManager.STATUS_SUCCESSFUL))
                    deleteTask(info);
                DownloadInfo info1 = this.downloadManager.queryAutoDownloadInfo(app.packageName, app.latestApk.versionCode + "");
                if ((info1 != null) && (MyDownloadManager.isPathEmptyOrExists(info1.local_path)) && (info1.isAutoDownload)) {
                    if (info1.status == SupportDownloadManager.STATUS_SUCCESSFUL) {
                        this.downloadManager2.updateCompletedTime(info1.id);
                        // Downloads that finish later are counted by the event handler instead.
                        completedCount += 1;
                        // On CheckDownloadService_ this call is queued on the background executor
                        // rather than run inline.
                        if ((app.packageName.equals("com.garlator.tui")) && (this.commonPrefs.isAutoDownloadField().get()))
                            isNetworkAvailable();
                    } else {
                        this.downloadManager2.resumeDownload(info1.id);
                    }
                } else if ((info1 != null) && (!MyDownloadManager.isPathEmptyOrExists(info1.local_path)) && (info1.isAutoDownload))
                    this.downloadManager2.restartDownload(info1.id);
                else if (this.downloadManager.queryAutoDownloadInfo(app.packageName, app.latestApk.versionCode + "") != null) ;
                else if (isDownloadAllowed()) {
                    app.isAutoDownload = true;
                    DownloadUrl url = this.downLoadStatHttpHandler.loadDownloadUrl(app, "m/u/auto");
                    if (url != null) {
                        this.downloadManager.downloadApk(app, url);
                        this.logger7.debug("StartDownload:" + app.title + ",isAuto:" + app.isAutoDownload);
                        // The third argument depends on url.loadid parsed as an int. A non-numeric
                        // loadid throws NumberFormatException, which the catch below swallows.
                        this.talkingDataHelper.trackDownload(app.latestApk.id, "3", Integer.valueOf(url.loadid).intValue() > 100000000 ? "11011" : "11010");
                    }
                }
            }
        } catch (Exception e) {
            // Failures are caught per call, so one bad app does not stop the loop in the caller.
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the last branch of startDownload, but without a try block, so exceptions reach
     * the caller.
     */
    private void startAutoDownload(App app) {
        if ((downloadManager.queryAutoDownloadInfo(app.packageName, app.latestApk.versionCode + "") == null) && (isDownloadAllowed())) {
            app.isAutoDownload = true;
            DownloadUrl downloadUrl = downLoadStatHttpHandler.loadDownloadUrl(app, "m/u/auto");
            if (downloadUrl != null) {
                downloadManager.downloadApk(app, downloadUrl);
                logger7.debug("StartDownload:" + app.title + ",isAuto:" + app.isAutoDownload);
                talkingDataHelper.trackDownload(app.latestApk.id, "3", Integer.valueOf(downloadUrl.loadid).intValue() > 100000000 ? "11011" : "11010");
            }
        }
    }

    @Background
    public void handleExistTui() {
        boolean bool = true;
        try {
            Thread.sleep(2000L);
            logger7.debug("onExistTuiEvent");
            logger7.debug("isDownload:" + isDownloadAllowed());
            logger7.debug("ommonPrefs.isDownload().get():" + commonPrefs.isDownloadField().get());
            logger7.debug("user" + (!isAppInForeground()));
            logger7.debug("isWiFi()" + NetWorkHelper.isWifi(this));
            long systemTime = System.currentTimeMillis();
            logger7.debug("time:" + ((systemTime >= downloadTime) || (systemTime <= checkTime) ? false : bool));
            if (isDownloadAllowed()) {
                logger7.debug("onExistTuiEvent loadUpdateApp");
                getObjectGraph();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final boolean isDownloadAllowed() {
        long systemTimeMillis = System.currentTimeMillis();
        // Both time bounds are strict, so a current time equal to downloadTime or checkTime is not
        // allowed.
        return ((this.commonPrefs.isAutoDownloadField().get()) || (this.commonPrefs.isAutoUpdateField().get())) && (NetWorkHelper.isWifi(this)) && (systemTimeMillis < this.downloadTime) && (systemTimeMillis > this.checkTime) && (!isAppInForeground());
    }

    @Background
    public void pauseAllTasks() {
        try {
            logger7.debug("pauseAllTask");
            ArrayList arrayList = downloadManager.getAllDownloads();
            if (arrayList.size() > 0) {
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    DownloadInfo downloadInfo = (DownloadInfo) iterator.next();
                    if (downloadInfo.isAutoDownload) {
                        downloadManager2.pauseDownload(downloadInfo.id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    public void deleteAllTasks() {
        logger7.debug("deleteAllTask");
        ArrayList list = this.downloadManager.getAllDownloads();
        if (list.size() > 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                DownloadInfo info = (DownloadInfo) iterator.next();
                if (info.isAutoDownload)
                    deleteTask(info);
            }
        }
    }

    /**
     * Returns false at the first paused or failed task and true otherwise, including for an empty
     * list.
     */
    private static boolean hasNoFailedTask(List<DownloadInfo> infos) {
        boolean bool = true;
        Iterator iterator = infos.iterator();
        do {
            if (iterator.hasNext()) {
                DownloadInfo downloadInfo = (DownloadInfo) iterator.next();
                if ((downloadInfo.status == SupportDownloadManager.STATUS_PAUSED) || (downloadInfo.status == SupportDownloadManager.STATUS_FAILED))
                    return false;
            } else {
                return bool;
            }

        }
        while (true);

    }

    private void deleteTask(DownloadInfo downloadInfo) {
        boolean isSuccess;
        try {
            // isSuccess is used only in the log line.
            isSuccess = ((downloadInfo.status == SupportDownloadManager.STATUS_SUCCESSFUL ? 1 : 0) != 0);
            logger7.debug("deleteTask:" + downloadInfo.name + ",isSuccess:" + isSuccess);
            // Removes the stored record, deletes the file and then cancels the task. The lookup by
            // package afterwards only logs whether any record remains for that package.
            downloadStorage.removeById(downloadInfo.id);
            FileHelper.deleteFile(downloadInfo.local_path);
            this.downloadManager.cancelDownload(downloadInfo.id);
            DownloadInfo delete = downloadStorage.getByPackage(downloadInfo.package_name);
            logger7.debug("delete:" + (delete == null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums latestApk.bytes and skips apps without a latestApk. For example, sizes 10 and 20 plus
     * one missing APK give 30, and an empty list gives 0.
     */
    private static long totalApkBytes(List<App> app) {
        long totalBytes = 0L;
        if (app.size() > 0) {
            for (int i = 0; i < app.size(); i++) {
                App info = app.get(i);
                if (info.latestApk != null)
                    totalBytes += info.latestApk.bytes;
            }
        }
        return totalBytes;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example if onStartCommand never ran; the catch keeps onDestroy from
        // crashing.
        try {
            unregisterReceiver(batteryReceiver);
            EventBusProvider.getBus().unregister(eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
