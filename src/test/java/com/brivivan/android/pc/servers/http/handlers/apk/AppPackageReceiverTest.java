/*
 * Checks that package broadcasts keep the app cache and InstalledStorage in step. The test waits
 * for ApkCacheManager's startup fill to end and installs a package in the shadow package manager.
 * It then hands AppPackageReceiver an ADDED intent twice and a REMOVED intent once, idling the
 * main looper after each. After each step it counts the AppCacheDao rows for the package with a
 * greenDAO query and asks InstalledStorage whether the package is installed.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.db.AppCacheDao;

import de.greenrobot.dao.query.QueryBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PACKAGE_ADDED / PACKAGE_REMOVED broadcasts, handed to the manifest's receiver, update the app cache. */
@RunWith(RobolectricTestRunner.class)
public class AppPackageReceiverTest {
    /**
     * Rows are counted for this package id only, so other cached apps do not affect the counts.
     */
    private static final String PKG = "com.example.installed";

    private long cachedRows(AppCacheDao dao) {
        // Builds a count query on the PackageId column, so the result is the number of cache rows
        // for PKG.
        return QueryBuilder.internalCreate(dao).where(AppCacheDao.Properties.PackageId.eq(PKG)).buildCount().count();
    }

    /**
     * The package name travels in the intent's data URI, in the package: scheme.
     */
    private void broadcast(MyApplication app, String action) {
        // The system delivers these to the manifest's receiver; Robolectric matches manifest
        // receivers by action only and drops intents with data, so the broadcast is handed to a
        // new receiver as the system would.
        new AppPackageReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + PKG)));
        // Idling the main looper lets work the receiver posted there finish before the test counts
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedPackageIsCachedAndRemovedPackageIsDropped() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // the app's start fills the cache on a thread of its own, which rewrites the table when
        // it ends: let it end before the broadcasts
        final ApkCacheManager cacheManager = app.getObjectGraph().get(ApkCacheManager.class);
        assertTrue(ScreenTestSupport.idleUntil(() -> cacheManager.isDone()));
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionCode = 7;
        info.versionName = "1.7";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.sourceDir = "/data/app/" + PKG + ".apk";
        // The package is in the shadow package manager before ADDED is sent, so it can be looked
        // up when the broadcast is handled.
        shadowOf(app.getPackageManager()).installPackage(info);

        // The DAO and storage come from the cache manager held by the object graph.
        AppCacheDao dao = cacheManager.appCacheDao;
        InstalledStorage installed = cacheManager.installedStorage;

        broadcast(app, Intent.ACTION_PACKAGE_ADDED);
        assertEquals(1, cachedRows(dao));
        assertTrue(installed.isInstalled(PKG));

        // a second ADDED (an update) keeps one row for the package
        broadcast(app, Intent.ACTION_PACKAGE_ADDED);
        assertEquals(1, cachedRows(dao));

        // The package leaves the package manager first, so REMOVED is sent for a package that is
        // already gone.
        shadowOf(app.getPackageManager()).removePackage(PKG);
        broadcast(app, Intent.ACTION_PACKAGE_REMOVED);
        assertEquals(0, cachedRows(dao));
        assertFalse(installed.isInstalled(PKG));
    }
}
