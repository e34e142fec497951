/*
 * Builds the app cache from the device's installed packages on a worker thread. run() asks
 * PackageManager for every package, turns each one that has an application into an AppCache
 * through ApkCacheHelper, and files it in InstalledStorage by package name while collecting the
 * list. The table is then emptied and refilled with that list. Only after that is ApkCacheManager
 * marked finished and ApkCacheFinishEvent posted on the shared bus.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.otto.ApkCacheFinishEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.db.AppCache;
import com.brivivan.db.AppCacheDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Reads every installed package into the app cache table (the PC client's app list), fills the
 * installed-apps storage, then marks the cache done and posts ApkCacheFinishEvent.
 */
public class ApkCacheThread extends Thread {
    private static final Logger logger = Logger.getLogger("ApkCacheThread");

    /**
     * These four fields are filled by the injector; a thread made with plain new has them null and
     * fails at the first line of run.
     */
    @Inject
    PackageManager packageManager;
    @Inject
    AppCacheDao appCacheDao;
    @Inject
    ApkCacheManager apkCacheManager;
    @Inject
    InstalledStorage installedStorage;

    @Inject
    public ApkCacheThread() {
        super("ApkCacheThread");
    }

    @Override
    public void run() {
        List<PackageInfo> infos = packageManager.getInstalledPackages(0);
        List<AppCache> caches = new ArrayList<AppCache>(infos.size());
        for (PackageInfo info : infos) {
            // A package with no application info gets neither a table row nor a storage entry.
            if (info.applicationInfo == null) {
                continue;
            }
            AppCache cache = ApkCacheHelper.buildAppCache(packageManager, info);
            caches.add(cache);
            installedStorage.putAppCache(cache.getPackageName(), cache);
        }
        // Emptying the table first means packages removed since the last run drop out of it.
        appCacheDao.deleteAll();
        appCacheDao.insertInTx(caches);
        logger.debug("cached apps: " + caches.size());
        // Runs after the insert, so by the time the finish mark and the event appear the table
        // already holds every row.
        apkCacheManager.markFinished();
        EventBusProvider.getBus().post(new ApkCacheFinishEvent());
    }
}
