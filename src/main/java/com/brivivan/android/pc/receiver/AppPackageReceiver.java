/*
 * Reacts to package-added and package-removed broadcasts by keeping the app's local records in
 * line with what is installed. onReceive injects its dependencies, takes the package name from the
 * intent data and looks up any matching download. On install it marks that download completed,
 * upserts the cached package entry, drops the app from pending updates and starts a single-app
 * update check. On removal it deletes the cache entry and update record. Each path posts its event
 * on the shared bus, followed by a change event carrying the download record.
 */
package com.brivivan.android.pc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.ApkCacheHelper;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.db.AppCache;
import com.brivivan.db.AppCacheDao;
import com.brivivan.db.DataPack;
import com.brivivan.db.DataPackDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * 监听应用安装Receiver
 */
public class AppPackageReceiver extends BroadcastReceiver {

    public static Logger logger = Logger.getLogger("AppPackageReceiver");

    /**
     * context, packageName and packageManager are overwritten at the start of each onReceive and
     * read by the private helpers, so the helpers rely on that setup having run.
     */
    protected Context context;

    protected String packageName;
    protected PackageManager packageManager;
    /**
     * These are filled by the object graph inside onReceive, not by the system, so they stay null
     * until that inject call.
     */
    @Inject
    ApkCacheHelper apkCacheHelper;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    AppCacheDao appCacheDao;
    @Inject
    AppManager appManager;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    CommonPrefsHelper commonPrefsHelper;
    @Inject
    CheckAppUpdateUtil checkAppUpdateUtil;
    @Inject
    FileHelper fileHelper;
    @Inject
    DataPackDao dataPackDao;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent returns before any field is set or injection happens.
        if (intent == null) {
            return;
        }
        this.context = context;
        packageManager = this.context.getPackageManager();
        ((MyApplication) context.getApplicationContext()).getObjectGraph().inject(this);

        // The injection just above must come before this point, since downloadStorage is used
        // below; data strings are expected to look like "package:<name>", and any other form is
        // ignored.
        String data = intent.getDataString();
        if (data == null || !data.contains("package:")) {
            return;
        }
        // substring(8) drops the eight characters of "package:", so "package:com.example.app"
        // yields "com.example.app"; this relies on the prefix starting the string.
        packageName = data.substring(8);
        String action = intent.getAction();

        // di is null when downloadStorage has no record for the package; the later steps check for
        // that before touching it.
        DownloadInfo di = downloadStorage.getByPackage(packageName);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {

            // The broadcast goes out before any local bookkeeping, so it is sent even if a later
            // step fails.
            this.context.sendBroadcast(new Intent("com.garlator.tui.ACTION_INSTALL_FINISH"));
            // The status is set here so that handleInstalled and the final change event both see
            // the record as completed.
            if (di != null) {
                // 安装成功
                di.status = DownloadStorage.STATUS_COMPLETED;
            }
            handleInstalled(di);
            removeAppUpdate(packageName);
            // Checks for a newer version of the just-installed package and announces completion
            // with the given action string.
            checkAppUpdateUtil.checkSingleApp(packageName, "com.garlator.tui.action.CHECK_UPDATE_FINISH");
            EventBusProvider.getBus().post(new AppPackageAddEvent(packageName));

        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

            // Posted before the cache and update entries for the package are deleted.
            EventBusProvider.getBus().post(new AppPackageRemoveEvent(packageName));
            removeAppCache();
            removeAppUpdate(packageName);
        }
        // Posted for every action that got past the data check, including actions other than added
        // or removed, and di may be null.
        EventBusProvider.getBus().post(new AppPackageChangeEvent(di));

        logger.debug("action " + action);
    }

    private void checkAppUpdate(String packageName) {
        checkAppUpdateUtil.checkSingleApp(packageName, "com.garlator.tui.action.CHECK_UPDATE_FINISH");
    }

    /**
     * Removes each App in the update list whose package name equals the given one; every entry's
     * packageName must be non-null, since equals is called on it.
     */
    private void removeAppUpdate(String packageName) {
        for (int i = 0; i < updateStorage.getUpdateApps().size(); i++) {
            App app = updateStorage.getUpdateApps().get(i);
            if (app.packageName.equals(packageName)) {
                updateStorage.getUpdateApps().remove(app);
            }
        }
    }

    private static String removeSubstring(String content, String str) {
        if (content.indexOf(str) != -1) {
            // 如果要removeAll的字符中包含“.”或者"|"，在执行前需要进行转义。在转义前最好现在判断一下
            return content.replaceAll(str, "");
        }
        return content;
    }

    /**
     * Builds the cache entry from the installed package's info, with flags 0 requesting only basic
     * data; if the package is not found, the trace is printed and null is returned.
     */
    private AppCache createAppCache() {
        AppCache appCache = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appCache = ApkCacheHelper.buildAppCache(packageManager, packageInfo);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appCache;
    }

    /**
     * Writes the cache row, runs the install-result handling when a download record exists, then
     * adds the entry to installedStorage. Any exception stops the remaining steps and is only
     * printed.
     */
    private void handleInstalled(DownloadInfo di) {
        try {
            AppCache appCache = createAppCache();
            // 如果以前建立过缓存，保证其id主键不变
            List<AppCache> apps = QueryBuilder.internalCreate(appCacheDao)
                    .where(AppCacheDao.Properties.PackageId.eq(packageName))
                    .build().list();
            // Only the first match's id is reused; any further rows with the same package id are
            // left untouched.
            if (apps != null && apps.size() > 0) {
                appCache.setId(apps.get(0).getId());
                appCacheDao.update(appCache);
            } else {
                appCacheDao.insert(appCache);
            }

            if (di != null) {
                showInstallResult(di);
            }

            // The name fallback is applied after the database write, so it reaches only the
            // in-memory entry handed to installedStorage.
            if (TextUtils.isEmpty(appCache.getName()) && di != null
                    && !TextUtils.isEmpty(di.name)) {
                appCache.setName(di.name);
            }
            installedStorage.add(packageName, appCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row for the package in one statement without detaching already-loaded
     * entities, then removes the package from installedStorage.
     */
    private void removeAppCache() {
        QueryBuilder.internalCreate(appCacheDao)
                .where(AppCacheDao.Properties.PackageId.eq(packageName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        installedStorage.remove(packageName);
    }

    /**
     * With auto-delete on, removes the file at local_path and, for resType 3, also the path held
     * as the first matching DataPack's pack hash. The toast text is the download name followed by
     * either a delete-success or a save string.
     */
    private void showInstallResult(DownloadInfo di) {
        if (commonPrefsHelper.isAutoDeleteApk(context)) {
            fileHelper.deleteRecursive(di.local_path);

            if (di.resType == 3) {
                List<DataPack> list = QueryBuilder.internalCreate(dataPackDao)
                        .where(DataPackDao.Properties.PackageName.eq(di.identity))
                        .list();
                if (!list.isEmpty()) {
                    DataPack dataPack = list.get(0);

                    // 删除数据
                    fileHelper.deleteRecursive(dataPack.getPackHash());
                }
            }

            if (commonPrefsHelper.isShowInstallTip(context)) {
                showToast(di.name
                        + context.getResources().getString(
                                R.string.delete_success));
            }
        } else {
            if (commonPrefsHelper.isShowInstallTip(context)) {
                showToast(di.name
                        + context.getResources().getString(
                                R.string.save));
            }
        }
    }

    /**
     * Skips empty text and honours the install-tip preference; Toast needs a Looper thread, which
     * onReceive's main thread provides.
     */
    private void showToast(String content) {
        if (!TextUtils.isEmpty(content) && commonPrefsHelper.isShowInstallTip(context)) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

}
