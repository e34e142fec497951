/*
 * Runs a scheduled background update check and ends it with a notification of apps ready to
 * update. onStartCommand registers UpdateFinishReceiver, reads the preferred check time, re-arms
 * the checkPending preference when a new check period begins, then calls initObjectGraph.
 * initObjectGraph either sends a finish broadcast, gathers completed auto-downloads on wifi, or
 * stops. The broadcasts come back through the receiver, which fills apps and calls
 * showUpdatedAppsNotification or getObjectGraph; the second path goes on through
 * isNetworkAvailable to a notification. checkPending is the shared gate: sendAction relays only
 * while it is set, and each notification clears it so a later start in the same period stops
 * early.
 */
package com.brivivan.android.pc.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.RandomTimeUtil;
import com.brivivan.db.AppUpdateIgnore;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EService
public class CheckUpdateService extends BaseCheckService {
    Logger logger8 = Logger.getLogger("CheckUpdateService");
    /**
     * Hour and minute parsed from the checkUpdateTime preference in onStartCommand; they feed
     * scheduleCheck and randomTimeInWindow.
     */
    private int rangeStart;
    private int rangeEnd;
    /**
     * Downloads to offer as updates: replaced by initObjectGraph's wifi path, appended to by
     * getObjectGraph, read by isNetworkAvailable and the pending notification.
     */
    private List<DownloadInfo> pendingUpdates = new ArrayList<DownloadInfo>();

    @Pref
    CommonPrefs_ prefs;

    /**
     * Registered in onStartCommand and unregistered in onDestroy; routes the finish broadcasts
     * back into this service.
     */
    private BroadcastReceiver finishReceiver = new UpdateFinishReceiver(this);

    /**
     * The service is only started, never bound; returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Chooses this run's path from lastScheduleTime, checkTime and downloadTime as they stand
     * after scheduleCheck.
     */
    private void initObjectGraph() {
        super.scheduleCheck(rangeStart, rangeEnd, 22);

        // Only a time strictly between checkTime and downloadTime continues; any other time stops
        // the service.
        if ((lastScheduleTime < downloadTime) && (lastScheduleTime > checkTime)) {
            if (prefs.checkPending().get()) {

                // Network types 4 and 3 skip the local scan and go straight to the show-finish
                // action, which UpdateFinishReceiver answers by calling getObjectGraph.
                if (NetWorkHelper.getNetworkType(this) == 4 ||
                        NetWorkHelper.getNetworkType(this) == 3) {
                    logger8.debug("getAutoStartAppsByNet");
                    sendAction("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_SHOW");
                } else if (NetWorkHelper.isWifiConnected(this)) {
                    // Same filtering as collectDownloadsToUpdate, written out here; a change to
                    // the filter has to be made in both places.
                    List<DownloadInfo> successDownloads = downloadManager.getCompletedDownloads();
                    // 获取在时间窗口内完成的自动下载apk
                    List<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
                    // The bounds come from randomTimeInWindow in the same hour and minute form
                    // onStartCommand passes, here (2, 0) and (6, 0); completed_time must lie
                    // strictly between them.
                    long startTimeInSecond = randomTimeInWindow(2, 0, false);
                    long endTimeInSecond = randomTimeInWindow(6, 0, false);
                    for (DownloadInfo app : successDownloads) {
                        // Keeps only auto-downloads finished inside the window, and never this
                        // app's own package.
                        if (app.isAutoDownload
                                && app.completed_time > startTimeInSecond
                                && app.completed_time < endTimeInSecond
                                && !app.package_name.equals(this.getPackageName())) {
                            downloads.add(app);
                        }
                    }

                    // 去掉已经忽略过的download
                    removeIgnoredApps(downloads);
                    // 去掉已经安装的apps
                    removeInstalledApps(downloads);
                    // Replaces the list rather than appending, so earlier entries are dropped.
                    pendingUpdates = downloads;
                    // Wifi is already confirmed here, so a non-empty list leads to the pending
                    // notification and an empty one sends the check-finish action.
                    isNetworkAvailable();
                } else {
                    // Neither network branch applies, so the flag is cleared and the period ends
                    // without a check.
                    prefs.checkPending().put(false);
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        } else {
            // Reaching or passing downloadTime closes the period by clearing checkPending; earlier
            // times keep the flag for a later start.
            if (lastScheduleTime >= downloadTime) {
                prefs.checkPending().put(false);
            }
            stopSelf();
        }
    }

    /**
     * Picks the next step: notify pending downloads on wifi, or request a check when nothing is
     * pending and any network is up. In every other case it returns without stopping the service.
     */
    private void isNetworkAvailable() {
        if (pendingUpdates.size() > 0
                && NetWorkHelper.isWifiConnected(this)) {
            showPendingUpdateNotification();
        } else if (pendingUpdates.size() == 0
                && NetWorkHelper.isNetworkConnected(this)) {
            // 没有待安装的更新时，发起更新检查
            sendAction("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_CHECK");
        }
    }

    /**
     * Builds the custom-layout notification for pendingUpdates; the list must be non-empty because
     * the first entry's icon is read unconditionally.
     */
    private void showPendingUpdateNotification() {
        try {

            // Clearing checkPending first makes a later start in this period stop instead of
            // notifying again.
            prefs.checkPending().put(false);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_update_pending);
            contentView.setImageViewBitmap(R.id.notify_app_icon1, loadAppIcon(pendingUpdates.get(0).package_name));
            contentView.setTextViewText(R.id.text1, String.format(getResources().getString(R.string.update_apps_pending_notification_text), pendingUpdates.size()));
            // The tap hint appears only for three or fewer updates.
            if (pendingUpdates.size() <= 3) {
                contentView.setTextViewText(R.id.text2, getResources().getString(R.string.update_apps_pending_notification_tap));
            }
            // One update: its icon also fills slot 2, slots 3 and 4 are hidden. Two: slots 2 and 3
            // show both, slot 4 is hidden. Three or more: slots 2 to 4 show the first three, so
            // with 5 pending, entries 4 and 5 get no icon.
            if (pendingUpdates.size() == 1) {
                contentView.setImageViewBitmap(R.id.notify_app_icon2, loadAppIcon(pendingUpdates.get(0).package_name));
                contentView.setViewVisibility(R.id.notify_app_icon3, View.GONE);
                contentView.setViewVisibility(R.id.notify_app_icon4, View.GONE);
            } else if (pendingUpdates.size() == 2) {
                contentView.setImageViewBitmap(R.id.notify_app_icon2, loadAppIcon(pendingUpdates.get(0).package_name));
                contentView.setImageViewBitmap(R.id.notify_app_icon3, loadAppIcon(pendingUpdates.get(1).package_name));
                contentView.setViewVisibility(R.id.notify_app_icon4, View.GONE);
            } else if (pendingUpdates.size() > 2) {
                contentView.setImageViewBitmap(R.id.notify_app_icon2, loadAppIcon(pendingUpdates.get(0).package_name));
                contentView.setImageViewBitmap(R.id.notify_app_icon3, loadAppIcon(pendingUpdates.get(1).package_name));
                contentView.setImageViewBitmap(R.id.notify_app_icon4, loadAppIcon(pendingUpdates.get(2).package_name));
            }
            builder.setSmallIcon(R.drawable.notification_logo);
            builder.setContentText(this.getResources().getString(R.string.update_apps_tap_to_update));
            builder.setContentTitle(String.format(this.getResources().getString(R.string.update_apps_pending_notification_text), pendingUpdates.size()));
            builder.setContent(contentView);
            builder.setAutoCancel(true);

            Intent intent = new Intent(this, AppManagerActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the tap fire once; FLAG_IMMUTABLE keeps the intent from being
            // altered by whoever fills it in.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);

            Notification notification = builder.build();
            // 旧系统上需要直接设置自定义布局
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                notification.contentView = contentView;
            }
            NotificationManager notifyMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1000 is shared with showUpdatedAppsNotification, so either notification replaces
            // the other.
            notifyMgr.notify(1000, notification);

            stopSelf();

        } catch (Exception e) {
            // A failure is printed and the method returns before reaching stopSelf.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the package is not installed. An icon that is no BitmapDrawable (adaptive
     * icons since Android 8) is drawn into a bitmap of its own size.
     */
    private Bitmap loadAppIcon(String packageName) {
        Bitmap bitmap = null;
        try {
            Drawable icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else if (icon != null) {
                // getIntrinsicWidth and getIntrinsicHeight return -1 when there is no intrinsic
                // size, and createBitmap needs at least 1x1, hence the floor of 1.
                int w = Math.max(1, icon.getIntrinsicWidth());
                int h = Math.max(1, icon.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                icon.setBounds(0, 0, w, h);
                icon.draw(new Canvas(bitmap));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Relays the broadcast only while checkPending is set; once it is cleared the period is over
     * and the service stops instead.
     */
    @Override
    public final void sendAction(String action) {
        if (prefs.checkPending().get()) {
            super.sendAction(action);
        } else {
            // 中断check操作
            stopSelf();
        }
    }

    /**
     * Called by UpdateFinishReceiver only after it checks that apps is non-empty, since
     * apps.get(0) supplies the first icon. Sorting first makes that icon the most downloaded app.
     */
    void showUpdatedAppsNotification() {
        prefs.checkPending().put(false);
        logger8.debug("showNotification");
        Collections.sort(apps, new AppDownloadCountComparator(this));
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_update_finish);
        contentView.setImageViewBitmap(R.id.notify_app_icon1, loadAppIcon(apps.get(0).packageName));
        // The same status-prefixed title and time range fill both the custom view and the
        // builder's standard fields.
        contentView.setTextViewText(R.id.text1, getStatus() + getResources().getString(R.string.update_apps_notification_title));
        contentView.setTextViewText(R.id.text2, getTimeRange());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_logo)
                .setContentTitle(getStatus() + getResources().getString(R.string.update_apps_notification_title))
                .setContentText(getTimeRange())
                .setTicker(getResources().getString(R.string.update_apps_battery_is_ok))
                .setAutoCancel(true);
        builder.setContent(contentView);
        Intent intent = new Intent(this, AppManagerActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        NotificationManager notifyMgr = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notifyMgr.notify(1000, builder.build());
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }


    /**
     * Goes through sendAction, so the show-finish action is sent only while checkPending is set.
     */
    private void broadcastShowFinished() {
        logger8.debug("getAutoStartAppsByNet");
        sendAction("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_SHOW");
    }

    /**
     * Returns auto-downloads completed inside the (2, 0) to (6, 0) window, minus ignored packages
     * and packages whose installed version already reaches the download's.
     */
    private List<DownloadInfo> collectDownloadsToUpdate() {
        List<DownloadInfo> successDownloads = downloadManager.getCompletedDownloads();
        // 获取在时间窗口内完成的自动下载apk
        List<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
        long startTimeInSecond = randomTimeInWindow(2, 0, false);
        long endTimeInSecond = randomTimeInWindow(6, 0, false);
        for (DownloadInfo app : successDownloads) {
            if (app.isAutoDownload
                    && app.completed_time > startTimeInSecond
                    && app.completed_time < endTimeInSecond
                    && !app.package_name.equals(this.getPackageName())) {
                downloads.add(app);
            }
        }

        // 去掉已经忽略过的download
        removeIgnoredApps(downloads);
        // 去掉已经安装的apps
        removeInstalledApps(downloads);
        return downloads;
    }

    private void removeInstalledApps(List<DownloadInfo> downloads) {
        // 去掉已经安装了的应用
        Iterator<DownloadInfo> iterator = downloads.iterator();
        while (iterator.hasNext()) {
            DownloadInfo download = iterator.next();
            // An installed version code at or above the download's drops the entry: installed 12
            // against download 12 removes it, installed 11 keeps it.
            if (DeviceHelper.getAppVersionCode(this, download.package_name) >= download.version_code) {
                // 已经安装了更新或相同版本的应用
                iterator.remove();
            }
        }

    }

    private void removeIgnoredApps(List<DownloadInfo> downloads) {
        // Loads every ignore row into a map keyed by package name with value 1, so each download
        // needs one lookup.
        List<AppUpdateIgnore> ignores = QueryBuilder.internalCreate(appUpdateIgnoreDao).build().list();
        Map<String, Integer> ignoreMap = new HashMap<String, Integer>();
        for (AppUpdateIgnore appUpdateIgnore : ignores) {
            ignoreMap.put(appUpdateIgnore.getPackageName(), 1);
        }
        for (int i = 0; i < downloads.size(); i++) {
            DownloadInfo downloadInfo = downloads.get(i);
            Integer loaded = ignoreMap.get(downloadInfo.package_name);
            if (loaded != null && loaded == 1) {
                // remove(Object) deletes the first equal element; i-- then rechecks the index the
                // next element slides into.
                downloads.remove(downloadInfo);
                i--;
            }
        }
    }


    /**
     * AndroidAnnotations runs this off the main thread. Each update app is matched to its
     * auto-download record for the latest versionCode; records that
     * MyDownloadManager.isPathEmptyOrExists accepts get the App's downloadCount copied in for
     * sorting, then flow on to isNetworkAvailable.
     */
    @Background
    public void getObjectGraph() {
        for (App app : apps) {
            DownloadInfo info = downloadManager.queryAutoDownloadInfo(app.packageName, String.valueOf(app.latestApk.versionCode));
            if (info != null
                    && MyDownloadManager.isPathEmptyOrExists(info.local_path)
                    && info.isAutoDownload
                    && !info.package_name.equals(this.getPackageName())) {
                info.downloadCount = app.downloadCount;
                pendingUpdates.add(info);
            }
        }
        // Most downloaded first, using the count copied above.
        Collections.sort(pendingUpdates, new DownloadInfoCountComparator(this));
        isNetworkAvailable();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger8.debug("onStartCommand");
        registerUpdateReceiver(finishReceiver);

        // An empty checkUpdateTime leaves rangeStart and rangeEnd at their current values, 0 on a
        // fresh instance.
        String time = prefs.checkUpdateTime().get();
        if (!TextUtils.isEmpty(time)) {
            rangeStart = RandomTimeUtil.parseHour(time);
            rangeEnd = RandomTimeUtil.parseMinute(time);
        }

        // A value above the stored lastCheckTime marks a new period, re-arms checkPending and is
        // stored: stored 100 and delay 200 re-arm, a second delay of 200 leaves the flag as it
        // was.
        long delay = randomTimeInWindow(rangeStart, rangeEnd, true);
        // 进入新的检查时段时重新打开检查标记
        if (prefs.lastCheckTime().get() < delay) {
            prefs.checkPending().put(true);
            prefs.lastCheckTime().put(delay);
        }
        // Auto-check must be enabled and the app not in the foreground; otherwise the run stops at
        // once.
        if (prefs.autoCheckUpdate().get() && !isAppInForeground()) {
            initObjectGraph();
        } else {
            stopSelf();
        }
        // The base class's onStartCommand still runs, even after stopSelf above, and its value is
        // returned.
        return super.onStartCommand(intent, flags, startId);
    }
}
