/*
 * Keeps update-ignore rows in app.db through greenDAO and checks them against an UpdateStorage
 * holding two updates, com.example.a with a 100-byte patch and com.example.b with 20. ignore
 * deletes any row for the package before inserting, unignore only deletes, and checkResult marks
 * each update whose package has a row as ignored. The test closes and reopens the database between
 * steps, so every check reads what reached the file. An ignored app is expected to stay in
 * getUpdateApps but drop out of getUpdateList and getTotalPatchBytes.
 */
package com.brivivan.android.pc.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.db.AppUpdateIgnore;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.brivivan.db.DaoMaster;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ignoring an app's update and taking the ignore back, kept in the app's database ("app.db", as
 * DBModule opens it) across a reopen, and what the update list shows then.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateIgnoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call makes a new helper on the same file, so closing one and opening the next reads
     * back what was stored.
     */
    private DaoMaster.DevOpenHelper open() {
        return new DaoMaster.DevOpenHelper(context, "app.db");
    }

    private static AppUpdateIgnoreDao daoOf(DaoMaster.DevOpenHelper helper) {
        return new DaoMaster(helper.getWritableDatabase()).newSession().getAppUpdateIgnoreDao();
    }

    /** What UpgradeItem / AppManagerItem do when the user ignores an update. */
    private static void ignore(AppUpdateIgnoreDao dao, String packageName) {
        AppUpdateIgnore entity = new AppUpdateIgnore();
        entity.setPackageName(packageName);
        // Existing rows for the package are deleted first, so ignoring it twice still leaves one
        // row, as the test's count of 1 checks.
        dao.deleteInTx(QueryBuilder.internalCreate(dao)
                .where(AppUpdateIgnoreDao.Properties.PackageName.eq(packageName)).build().list());
        dao.insertOrReplace(entity);
    }

    /** What AppIgnoreActivity does when the user takes the ignore back. */
    private static void unignore(AppUpdateIgnoreDao dao, String packageName) {
        dao.deleteInTx(QueryBuilder.internalCreate(dao)
                .where(AppUpdateIgnoreDao.Properties.PackageName.eq(packageName)).build().list());
    }

    /**
     * Only the package name and patch size are set; the size is what getTotalPatchBytes is
     * expected to add up.
     */
    private static App app(String packageName, long patchBytes) {
        App app = new App();
        app.packageName = packageName;
        app.patch = new com.brivivan.android.pc.storage.beans.PatchFile();
        app.patch.bytes = patchBytes;
        return app;
    }

    /** The update check's marking (CheckAppUpdateUtil): apps with an ignore row are ignored. */
    private static UpdateStorage checkResult(Context context, AppUpdateIgnoreDao dao) {
        // Builds a fresh storage from the same two updates each time, so only the ignore rows
        // differ between checks.
        UpdateStorage storage = new UpdateStorage(context);
        Updates updates = new Updates();
        updates.userApps.add(app("com.example.a", 100));
        updates.userApps.add(app("com.example.b", 20));
        storage.setUpdates(updates);
        // All ignore rows are loaded once, and each update is matched against them by package
        // name.
        List<AppUpdateIgnore> ignores = QueryBuilder.internalCreate(dao).build().list();
        for (App app : storage.getUpdateApps()) {
            for (AppUpdateIgnore ignore : ignores) {
                if (ignore.getPackageName().equals(app.packageName)) {
                    // Only ever sets the flag; an app without a row keeps the value a new App
                    // starts with.
                    app.isIgnore = true;
                }
            }
        }
        return storage;
    }

    @Test
    public void ignoredUpdateStaysIgnoredAfterReopenUntilTakenBack() {
        DaoMaster.DevOpenHelper helper = open();
        AppUpdateIgnoreDao dao = daoOf(helper);
        ignore(dao, "com.example.a");
        // A second ignore of the same package must not add a second row.
        ignore(dao, "com.example.a");
        helper.close();

        helper = open();
        dao = daoOf(helper);
        assertEquals(1, QueryBuilder.internalCreate(dao)
                .where(AppUpdateIgnoreDao.Properties.PackageName.eq("com.example.a")).buildCount().count());
        // Worked numbers: with a ignored, the update list holds only b and the total is b's 20
        // bytes; after the ignore is taken back both are listed and the total is 100 + 20 = 120.
        UpdateStorage storage = checkResult(context, dao);
        App a = storage.getUpdateApps().get(0);
        assertTrue(storage.isIgnored(a));
        assertEquals(1, storage.getUpdateList().size());
        assertEquals("com.example.b", storage.getUpdateList().get(0).packageName);
        assertEquals(20, storage.getTotalPatchBytes());

        unignore(dao, "com.example.a");
        helper.close();

        helper = open();
        dao = daoOf(helper);
        // A count of 0 shows that unignore removed the only row.
        assertEquals(0, dao.count());
        storage = checkResult(context, dao);
        assertFalse(storage.isIgnored(storage.getUpdateApps().get(0)));
        assertEquals(2, storage.getUpdateList().size());
        assertEquals(120, storage.getTotalPatchBytes());
        helper.close();
    }
}
