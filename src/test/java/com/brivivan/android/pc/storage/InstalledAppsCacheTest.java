/*
 * Installs packages into Robolectric's package manager, each backed by an APK file in the cache
 * directory whose byte length the test chooses. It builds AppCache records from them with
 * ApkCacheHelper.buildAppCache. The first test fills an InstalledStorage the way fill does and
 * checks its lookups, the defaults for an unknown package, which apps getInstalledApps lists, and
 * removal. The second writes the same records into app.db through greenDAO, updates one row in
 * place after a version change, reopens the database and checks the stored values, a count on the
 * System column and a size-descending order.
 */
package com.brivivan.android.pc.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.ApkCacheHelper;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.db.AppCache;
import com.brivivan.db.AppCacheDao;
import com.brivivan.db.DaoMaster;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The installed-apps cache: filled from the package manager, it answers isInstalled and
 * getVersionCode; the same records go into the app_cache table that the PC server lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstalledAppsCacheTest {

    /**
     * The test application's context; its cache dir holds the APK files and its databases hold
     * app.db.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes apkBytes zero bytes so the APK's length is known; sourceDir points at the file, and
     * the second test expects its 300 bytes back as the stored size.
     */
    private PackageInfo install(String packageName, int versionCode, boolean system, int apkBytes) throws Exception {
        File apk = new File(context.getCacheDir(), packageName + ".apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[apkBytes]);
        out.close();
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.versionCode = versionCode;
        pi.versionName = "v" + versionCode;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.sourceDir = apk.getPath();
        // FLAG_SYSTEM makes the package a system app, which getInstalledApps is expected to leave
        // out and the AppCache to report through isSystemApp.
        pi.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(pi);
        return pi;
    }

    /** What ApkCacheManager.syncInstalledApps does with each installed package. */
    private static InstalledStorage fill(Context context) {
        InstalledStorage storage = new InstalledStorage(context);
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for plain package info; every package the manager returns goes into the
        // storage under its package name.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppCache cache = ApkCacheHelper.buildAppCache(pm, info);
            storage.putAppCache(cache.getPackageName(), cache);
        }
        return storage;
    }

    @Test
    public void cacheFilledFromPackageManagerAnswersInstalledAndVersion() throws Exception {
        install("com.example.game", 7, false, 300);
        install("com.example.sys", 3, true, 10);

        InstalledStorage storage = fill(context);

        assertTrue(storage.isInstalled("com.example.game"));
        assertEquals(7, storage.getVersionCode("com.example.game"));
        assertEquals("v7", storage.getVersionName("com.example.game"));
        assertTrue(storage.isInstalled("com.example.sys"));
        assertFalse(storage.isInstalled("com.example.absent"));
        // An unknown package reads as not installed, with version code 0 and an empty version
        // name.
        assertEquals(0, storage.getVersionCode("com.example.absent"));
        assertEquals("", storage.getVersionName("com.example.absent"));

        List<App> apps = storage.getInstalledApps();
        boolean gameListed = false;
        // Every listed app is checked: neither the system package nor this app's own package may
        // appear, and the game must appear.
        for (App app : apps) {
            assertFalse("system apps are not listed", app.packageName.equals("com.example.sys"));
            assertFalse("this app is not listed", app.packageName.equals(context.getPackageName()));
            gameListed |= app.packageName.equals("com.example.game");
        }
        assertTrue(gameListed);

        // an uninstall takes it out (AppPackageReceiver)
        storage.remove("com.example.game");
        assertFalse(storage.isInstalled("com.example.game"));
    }

    @Test
    public void appCacheRowsAreFoundByPackageAndUpdatedInPlace() throws Exception {
        PackageInfo game = install("com.example.game", 7, false, 300);
        PackageInfo sys = install("com.example.sys", 3, true, 10);
        PackageManager pm = context.getPackageManager();
        // DevOpenHelper opens or creates app.db, and the session's DAO works on the app_cache
        // table.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "app.db");
        AppCacheDao dao = new DaoMaster(helper.getWritableDatabase()).newSession().getAppCacheDao();

        // Both records are inserted, the system one too, so the later count query has exactly one
        // system row to find.
        dao.insert(ApkCacheHelper.buildAppCache(pm, game));
        dao.insert(ApkCacheHelper.buildAppCache(pm, sys));

        // the package is replaced by a newer version: the receiver finds the row and updates it
        game.versionCode = 8;
        AppCache newer = ApkCacheHelper.buildAppCache(pm, game);
        // Exactly one row must match the package; its id is copied onto the new record so update
        // rewrites that row instead of adding another.
        List<AppCache> rows = QueryBuilder.internalCreate(dao)
                .where(AppCacheDao.Properties.PackageId.eq("com.example.game")).build().list();
        assertEquals(1, rows.size());
        newer.setId(rows.get(0).getId());
        dao.update(newer);
        // Closing and reopening with a new session makes the checks below read what was written to
        // the file, not entities this session still holds.
        helper.close();

        helper = new DaoMaster.DevOpenHelper(context, "app.db");
        dao = new DaoMaster(helper.getWritableDatabase()).newSession().getAppCacheDao();
        // load is called with the package name as its key.
        AppCache stored = dao.load("com.example.game");
        assertNotNull(stored);
        assertEquals(Integer.valueOf(8), stored.getVersionCode());
        // Version 8 is the updated one, and the size is the 300-byte APK that install wrote.
        assertEquals(Long.valueOf(300), stored.getSize());
        assertFalse(stored.isSystemApp());
        assertTrue(stored.getExportable());
        assertEquals(1, QueryBuilder.internalCreate(dao)
                .where(AppCacheDao.Properties.System.eq(true)).buildCount().count());
        // Ordering by the raw size column descending puts the 300-byte game ahead of the 10-byte
        // system app.
        List<AppCache> bySize = QueryBuilder.internalCreate(dao)
                .orderRaw(AppCacheDao.Properties.Size.columnName + " desc").build().list();
        assertEquals("com.example.game", bySize.get(0).getPackageName());
        helper.close();
    }
}
