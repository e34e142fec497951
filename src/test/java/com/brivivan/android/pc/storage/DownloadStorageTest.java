/*
 * Exercises DownloadStorage on its own, with records built by info and put under their url. One
 * test follows a record from put to removal through every lookup, and tracks needsSync going false
 * after puts and true again once the storage is empty. The others check that putting the same
 * record again keeps one entry, which records the active and finished lists take and in what
 * order, and how a record without a package name is kept.
 */
package com.brivivan.android.pc.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Download records kept and found by url, id and package, and the lists the download screens
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadStorageTest {

    /**
     * name is set to the package name so every record has a display name; callers change other
     * fields afterwards.
     */
    private static DownloadInfo info(long id, String url, String packageName, int status) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.url = url;
        info.package_name = packageName;
        info.name = packageName;
        info.status = status;
        return info;
    }

    private static App app(String packageName) {
        App app = new App();
        app.packageName = packageName;
        return app;
    }

    @Test
    public void recordsAreFoundByUrlIdAndPackage() {
        DownloadStorage storage = new DownloadStorage();
        // A new storage reports needsSync; the first puts make it false, and removing the last
        // record makes it true again at the end of this test.
        assertTrue(storage.needsSync());
        DownloadInfo a = info(1, "http://127.0.0.1/a.apk", "com.example.a", DownloadStorage.STATUS_STARTED);
        DownloadInfo b = info(2, "http://127.0.0.1/b.tpk", "com.example.b", DownloadStorage.STATUS_COMPLETED);
        b.resType = DownloadInfo.RES_TYPE_TPK;
        storage.putDownload(a.url, a);
        storage.putDownload(b.url, b);

        assertFalse(storage.needsSync());
        assertSame(a, storage.getByUrl("http://127.0.0.1/a.apk"));
        assertSame(a, storage.getById(1L));
        assertSame(a, storage.getByPackage("com.example.a"));
        assertSame(b, storage.getByPackage("com.example.b"));
        // isDownloading is expected true for the started record and false for the completed one,
        // matched through the App's package name.
        assertTrue(storage.isDownloading(app("com.example.a")));
        assertFalse(storage.isDownloading(app("com.example.b")));

        // Removing by url must also drop the record's id and package lookups.
        storage.removeByUrl(a.url);
        assertNull(storage.getByUrl("http://127.0.0.1/a.apk"));
        assertNull(storage.getById(1L));
        assertNull(storage.getByPackage("com.example.a"));
        assertFalse(storage.isDownloading(app("com.example.a")));

        // Removing by id likewise clears the url and package lookups, emptying the storage.
        storage.removeById(2);
        assertNull(storage.getByUrl("http://127.0.0.1/b.tpk"));
        assertNull(storage.getByPackage("com.example.b"));
        assertTrue(storage.needsSync());
    }

    @Test
    public void puttingARecordAgainKeepsOneRecordPerPackage() {
        DownloadStorage storage = new DownloadStorage();
        DownloadInfo a = info(5, "http://127.0.0.1/a.apk", "com.example.a", DownloadStorage.STATUS_WAITING);
        storage.putDownload(a.url, a);
        // The same object is changed and put again under the same url; it is expected to stay one
        // record and move from the active list to the finished list.
        a.status = DownloadStorage.STATUS_COMPLETED;
        a.completed_time = 42;
        storage.putDownload(a.url, a);

        assertSame(a, storage.getByPackage("com.example.a"));
        assertEquals(0, storage.getActiveDownloads().size());
        assertEquals(1, storage.getFinishedDownloads().size());
    }

    @Test
    public void listsLeaveOutAutoDownloadsAndSortNewestFirst() {
        // Of the seven records, 1 (started) and 3 (paused) are active, 4 is active but an auto
        // download and so left out, 5 (completed, time 100) and 6 (canceled, time 200) are
        // finished, and 7 (installed) is in neither list; the expected order is 3 before 1 and 6
        // before 5, newest first.
        DownloadStorage storage = new DownloadStorage();
        put(storage, info(1, "u1", "p1", DownloadStorage.STATUS_STARTED));
        put(storage, info(3, "u3", "p3", DownloadStorage.STATUS_PAUSED));
        DownloadInfo auto = info(4, "u4", "p4", DownloadStorage.STATUS_STARTED);
        auto.isAutoDownload = true;
        put(storage, auto);
        DownloadInfo done1 = info(5, "u5", "p5", DownloadStorage.STATUS_COMPLETED);
        done1.completed_time = 100;
        DownloadInfo done2 = info(6, "u6", "p6", DownloadStorage.STATUS_CANCELED);
        done2.completed_time = 200;
        put(storage, done1);
        put(storage, done2);
        put(storage, info(7, "u7", "p7", DownloadStorage.STATUS_INSTALLED));

        List<DownloadInfo> active = storage.getActiveDownloads();
        assertEquals(2, active.size());
        assertEquals(3, active.get(0).id);
        assertEquals(1, active.get(1).id);
        List<DownloadInfo> done = storage.getFinishedDownloads();
        assertEquals(2, done.size());
        assertEquals(6, done.get(0).id);
    }

    @Test
    public void aRecordWithoutPackageIsKeptByUrlAndIdOnly() {
        DownloadStorage storage = new DownloadStorage();
        // A record whose package name is null is kept by url and id only; getByPackage(null) finds
        // nothing, and removing it empties the storage, so needsSync is true again.
        DownloadInfo a = info(9, "u9", null, DownloadStorage.STATUS_ERROR);
        put(storage, a);
        assertSame(a, storage.getByUrl("u9"));
        assertSame(a, storage.getById(9L));
        assertNull(storage.getByPackage(null));
        storage.removeById(9);
        assertTrue(storage.needsSync());
    }

    private static void put(DownloadStorage storage, DownloadInfo info) {
        storage.putDownload(info.url, info);
    }
}
