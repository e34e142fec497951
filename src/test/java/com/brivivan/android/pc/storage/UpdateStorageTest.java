/*
 * Checks UpdateStorage using hand-built Updates beans under Robolectric. setUpdates stores the
 * user and system apps. setMd5Updates then lays patches and md5 values onto the stored entries
 * with the same package name. The getters derive the filtered list, the total patch bytes and the
 * key from those entries. The tests always call setUpdates first, then setMd5Updates, then change
 * flags on the returned entries, and only then read, so later reads see every earlier change.
 */
package com.brivivan.android.pc.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivivan.android.pc.storage.beans.ApkFile;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.PatchFile;
import com.brivivan.android.pc.storage.beans.Updates;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The update list: ignored apps and this app itself left out, patch sizes summed, and the md5
 * check's patches laid onto the listed apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateStorageTest {

    /**
     * Robolectric's application. Its package name is what the storage treats as this app, so
     * entries carrying it are handled specially.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an App whose latestApk carries the given size and source string. The md5-side entries
     * pass 0 and null because the test checks only their patch and md5.
     */
    private static App app(String packageName, long apkBytes, String from) {
        App app = new App();
        app.packageName = packageName;
        app.latestApk = new ApkFile();
        app.latestApk.bytes = apkBytes;
        app.latestApk.apkfrom = from;
        return app;
    }

    private static PatchFile patch(long bytes) {
        PatchFile patch = new PatchFile();
        patch.bytes = bytes;
        return patch;
    }

    @Test
    public void updateListLeavesOutIgnoredAppsAndSumsTheirPatches() {
        UpdateStorage storage = new UpdateStorage(context);
        Updates updates = new Updates();
        updates.userApps.add(app("com.example.a", 1000, "other"));
        updates.userApps.add(app("com.example.b", 2000, "other"));
        updates.sysApps.add(app(context.getPackageName(), 3000, "other"));
        updates.sysApps.add(app("com.example.c", 4000, "other"));
        // Four entries go in: a and b as user apps, this app and c as system apps. The list
        // asserts below show user apps coming before system apps.
        storage.setUpdates(updates);

        // the md5 check brings patches for a, b and this app; c has none
        Updates md5 = new Updates();
        App pa = app("com.example.a", 0, null);
        pa.patch = patch(100);
        pa.md5 = "md5-a";
        App pb = app("com.example.b", 0, null);
        pb.patch = patch(200);
        App self = app(context.getPackageName(), 0, null);
        self.patch = patch(300);
        // This md5 entry matches no stored update, so its 5 bytes must not reach the total and
        // hasUpdate must answer false for it.
        App unknown = app("com.example.unknown", 0, null);
        unknown.patch = patch(5);
        md5.userApps.add(pa);
        md5.userApps.add(pb);
        md5.userApps.add(unknown);
        md5.sysApps.add(self);
        storage.setMd5Updates(md5);

        // Index 1 is b because user apps come first in stored order. Setting the flag on the
        // returned object changes the storage's own entry, as the later reads show.
        storage.getUpdateApps().get(1).isIgnore = true; // com.example.b

        List<App> list = storage.getUpdateList();
        assertEquals(2, list.size());
        assertEquals("com.example.a", list.get(0).packageName);
        assertEquals("com.example.c", list.get(1).packageName);
        assertEquals("md5-a", list.get(0).md5);
        // only a's patch: b is ignored, this app is left out, c has no patch
        assertEquals(100, storage.getTotalPatchBytes());
        // Ignoring b and leaving out this app only filter the list. All four stored entries
        // remain.
        assertEquals(4, storage.getUpdateApps().size());
        // The key joins the listed package names in order with no separator: a, then c.
        assertEquals("com.example.acom.example.c", storage.getUpdateKey());
        assertTrue(storage.isIgnored(storage.getUpdateApps().get(1)));
        assertFalse(storage.hasUpdate(unknown));
    }

    @Test
    public void updatesFromTheStoreItselfComeFirst() {
        UpdateStorage storage = new UpdateStorage(context);
        // The store's own source string is read from a resource by id. An app whose apkfrom equals
        // it is marked official and sorted ahead of the others.
        String own = context.getString(2131492889);
        Updates updates = new Updates();
        updates.userApps.add(app("com.example.x", 10, "elsewhere"));
        updates.userApps.add(app("com.example.y", 10, own));
        storage.setUpdates(updates);

        // y was added second but comes first because it is official.
        assertEquals("com.example.y", storage.getUpdateApps().get(0).packageName);
        assertTrue(storage.getUpdateApps().get(0).isOfficial);
        assertFalse(storage.getUpdateApps().get(1).isOfficial);
    }

    @Test
    public void thisAppsOwnUpdateIsShownFirstEvenWhenIgnored() {
        UpdateStorage storage = new UpdateStorage(context);
        Updates updates = new Updates();
        updates.userApps.add(app("com.example.a", 10, "x"));
        updates.userApps.add(app(context.getPackageName(), 10, "x"));
        storage.setUpdates(updates);
        // Ignores this app's own entry, which sits at index 1 after a.
        storage.getUpdateApps().get(1).isIgnore = true;

        // This app's entry still leads the visible apps even though it is ignored.
        assertEquals(context.getPackageName(), storage.getVisibleApps().get(0).packageName);
        // a is not ignored, so it is in the update list. The total of 1 therefore means this app's
        // ignored entry appears in neither list.
        assertEquals(1, storage.getIgnoredApps().size() + storage.getUpdateList().size());
    }
}
