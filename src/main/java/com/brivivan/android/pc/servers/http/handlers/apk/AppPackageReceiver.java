/*
 * Keeps app data in step with package install and removal broadcasts. It updates the app cache
 * database, the installed and update storages, and a saved preference string, and posts events on
 * the shared bus. onReceive stores the context, package manager and package name in fields and
 * injects its dependencies from the application's object graph. The private helpers read those
 * fields, so they only work after that setup. On an add it upserts an AppCache built from
 * PackageInfo, may delete downloaded APK files and show a toast, then asks for an update check. On
 * a remove it deletes the cached rows and strips the name from the preference.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.db.AppCache;
import com.brivivan.db.AppCacheDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Its fields are filled by the object graph inside onReceive rather than by a constructor.
 */
public class AppPackageReceiver extends BroadcastReceiver {
    public static Logger logger = Logger.getLogger("AppPackageReceiver");

    @Inject
    ApkCacheHelper apkCacheHelper;
    @Inject
    MyDownloadManager myDownloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    AppCacheDao appCacheDao;
    @Inject
    AppManager appManager;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    AppUpdateHttpHandler appUpdateHttpHandler;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    CommonPrefsHelper commonPrefsHelper;
    @Inject CheckAppUpdateUtil checkAppUpdateUtil;

    /**
     * These are set again on every onReceive call and shared with the private helpers, which take
     * no arguments for them.
     */
    protected PackageManager packageManager;
    protected Context context;
    protected String packageName;
    /**
     * Holds the preference value read in onReceive. It stays empty until then.
     */
    String installedPackages = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }
        this.context = context;
        this.packageManager = this.context.getPackageManager();

        MyApplication app = (MyApplication) context.getApplicationContext();
        // Must run before any injected field is used below, since nothing else fills them.
        app.getObjectGraph().inject(this);

        final String dataString = intent.getDataString();
        // Broadcasts without package data are ignored after injection. No event is posted and no
        // storage is touched.
        if (dataString == null || !dataString.contains("package:")) {
            return;
        }
        // Drops the 8-character prefix "package:", so "package:a.b.c" yields "a.b.c".
        this.packageName = dataString.substring(8);
        final String action = intent.getAction();
        // Looked up for every action, but only the add branch uses it, as a fallback display name.
        final DownloadInfo downloadInfo = downloadStorage.getByPackage(packageName);
        // Posted for any action that reaches this point, before the add and remove branches run.
        EventBusProvider.getBus().post(new AppPackageChangeEvent());
        installedPackages = commonPrefsHelper.getUpdateAppName(this.context);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            try {
                AppCache appCache = buildAppCache();
                // Upsert keyed by PackageId: if rows exist, the first row's id is copied so update
                // overwrites it. Otherwise a new row is inserted.
                final List<AppCache> appCacheAr = QueryBuilder.internalCreate(appCacheDao)
                        .where(AppCacheDao.Properties.PackageId.eq(packageName)).build().list();
                if (appCacheAr != null && appCacheAr.size() > 0) {
                    AppCache item = appCacheAr.get(0);
                    appCache.setId(item.getId());
                    appCacheDao.update(appCache);
                } else {
                    appCacheDao.insert(appCache);
                }

                if (commonPrefsHelper.isDelApk(this.context)) {
                    myDownloadManager.deleteInstalledApkFiles(appCache.getPackageId());
                    if (commonPrefsHelper.isRootInstall(this.context)) {
                        showToast(appCache.getName() + context.getResources().getString(R.string.delete_install_success));
                    }
                } else {
                    if (commonPrefsHelper.isRootInstall(this.context)) {
                        showToast(appCache.getName() + context.getResources().getString(R.string.delete_install_fail));
                    }
                }
                // The fallback name is set after the database write. Only the copy put into
                // installedStorage carries it.
                if (TextUtils.isEmpty(appCache.getName()) && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.name)) {
                    appCache.setName(downloadInfo.name);
                }
                installedStorage.putAppCache(packageName, appCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBusProvider.getBus().post(new AppPackageAddEvent(packageName));
            removeFromUpdates(packageName);
            String str = packageName;
            checkAppUpdateUtil.checkSingleApp(str, "com.garlator.tui.action.CHECK_UPDATE_FINISH");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // drop the removed package from the saved update list
            if (!TextUtils.isEmpty(installedPackages)) {
                // Only whole occurrences of packageName are removed; occurrences inside longer
                // names that contain it are kept.
                installedPackages = removeSubstring(installedPackages, packageName);
                commonPrefsHelper.setUpdateAppName(this.context, installedPackages);
            }
            // Removes the database rows and the in-memory entry before posting the event, so
            // listeners already see the app gone.
            removeAppCache();
            EventBusProvider.getBus().post(new AppPackageRemoveEvent(packageName));
            removeFromUpdates(packageName);
        }
    }

    private void checkUpdate(String packageName) {
        checkAppUpdateUtil.checkSingleApp(packageName, "com.garlator.tui.action.CHECK_UPDATE_FINISH");
    }

    /**
     * Compares each stored update's packageName with the given name and removes matching entries
     * from the list returned by getApps().
     */
    private void removeFromUpdates(String packageName) {
        for (int i = 0; i < updateStorage.getApps().size(); i++) {
            App app = updateStorage.getApps().get(i);
            if (app.packageName.equals(packageName)) {
                updateStorage.getApps().remove(app);
            }
        }
    }

    private static String removeSubstring(String str, String substring) {
        // If the name does not occur at all, the original string is returned without running the
        // regex.
        if (str.indexOf(substring) != -1) {
            // The name is quoted so dots match literally. A match is dropped only when it is not
            // next to a word character or dot. Removing "a.b" from "a.b,a.b.c,xa.b" gives
            // ",a.b.c,xa.b", and the separator is kept.
            return str.replaceAll("(?<![\\w.])" + Pattern.quote(substring) + "(?![\\w.])", "");
        } else {
            return str;
        }
    }

    private AppCache buildAppCache() {
        // Stays null if the package manager does not know the package. NameNotFoundException is
        // printed, not rethrown.
        AppCache appCache = null;
        try {
            // Flags 0 request no extra PackageInfo sections, only the basic fields.
            PackageInfo packageInfo = this.packageManager.getPackageInfo(this.packageName, 0);
            appCache = ApkCacheHelper.buildAppCache(this.packageManager, packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appCache;
    }


    /**
     * Repeats the add-branch steps of onReceive, with the download record supplying the fallback
     * name.
     */
    private void handleAppAdded(DownloadInfo downloadInfo) {
        try {
            AppCache appCache = buildAppCache();
            final List<AppCache> appCacheAr = QueryBuilder.internalCreate(appCacheDao)
                    .where(AppCacheDao.Properties.PackageId.eq(packageName)).build().list();
            if (appCacheAr != null && appCacheAr.size() > 0) {
                AppCache item = appCacheAr.get(0);
                appCache.setId(item.getId());
                appCacheDao.update(appCache);
            } else {
                appCacheDao.insert(appCache);
            }
            if (commonPrefsHelper.isDelApk(context)) {
                myDownloadManager.deleteInstalledApkFiles(appCache.getPackageId());
                if (commonPrefsHelper.isRootInstall(context)) {
                    showToast(appCache.getName() + context.getResources().getString(R.string.delete_install_success));
                }
            } else {
                if (commonPrefsHelper.isRootInstall(context)) {
                    showToast(appCache.getName() + context.getResources().getString(R.string.delete_install_fail));
                }
            }
            if (TextUtils.isEmpty(appCache.getName()) && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.name)) {
                appCache.setName(downloadInfo.name);
            }
            installedStorage.putAppCache(packageName, appCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeAppCache() {
        // Deletes every row with this PackageId in one query, then drops the in-memory entry so
        // both stores agree.
        QueryBuilder.internalCreate(appCacheDao)
                .where(AppCacheDao.Properties.PackageId.eq(packageName)).buildDelete().executeDeleteWithoutDetachingEntities();
        installedStorage.removeAppCache(packageName);
    }

    private void notifyInstallResult(AppCache appCache) {
        // With delete enabled, the package's downloaded APK files are removed. A toast reports the
        // outcome only when root install is on.
        if (commonPrefsHelper.isDelApk(context)) {
            myDownloadManager.deleteInstalledApkFiles(appCache.getPackageId());
            if (commonPrefsHelper.isRootInstall(context)) {
                showToast(appCache.getName() + context.getResources().getString(R.string.delete_install_success));
            }
        } else {
            if (commonPrefsHelper.isRootInstall(context)) {
                showToast(appCache.getName() + context.getResources().getString(R.string.delete_install_fail));
            }
        }
    }

    private void showToast(String text) {
        // Shows nothing for empty text or when root install is off. This repeats the callers' own
        // root-install check.
        if (!TextUtils.isEmpty(text)
                && commonPrefsHelper.isRootInstall(context)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
