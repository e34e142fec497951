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
        assertTrue(storage.needsSync());
        DownloadInfo a = info(1, "http://127.0.0.1/a.apk", "com.example.a", DownloadStorage.STATUS_STARTED);
        DownloadInfo b = info(2, "http://127.0.0.1/b.tpk", null, DownloadStorage.STATUS_COMPLETED);
        b.identity = "com.example.b";
        b.resType = DownloadInfo.RES_TYPE_TPK;
        storage.save(a);
        storage.save(b);

        assertFalse(storage.needsSync());
        assertSame(a, storage.findByUrl("http://127.0.0.1/a.apk"));
        assertSame(a, storage.getById(1L));
        assertSame(a, storage.find("com.example.a"));
        assertSame(a, storage.getDownloadInfo("com.example.a"));
        assertSame(b, storage.findByIdentity("com.example.b"));
        assertSame(b, storage.getByPackageName("com.example.b"));
        assertTrue(storage.contains(app("com.example.a")));
        assertTrue(storage.isDownloading(app("com.example.a")));
        assertFalse(storage.isDownloading(app("com.example.b")));

        storage.delete(a);
        assertNull(storage.findByUrl("http://127.0.0.1/a.apk"));
        assertNull(storage.getById(1L));
        assertNull(storage.find("com.example.a"));
        assertFalse(storage.hasDownload(app("com.example.a")));

        storage.deleteById(2);
        assertNull(storage.findByUrl("http://127.0.0.1/b.tpk"));
        assertNull(storage.findByIdentity("com.example.b"));
        assertTrue(storage.needsSync());
    }

    @Test
    public void updateKeepsOneRecordPerPackage() {
        DownloadStorage storage = new DownloadStorage();
        DownloadInfo a = info(5, "http://127.0.0.1/a.apk", "com.example.a", DownloadStorage.STATUS_WAITING);
        storage.save(a);
        a.status = DownloadStorage.STATUS_COMPLETED;
        a.completed_time = 42;
        storage.update(a);

        assertSame(a, storage.find("com.example.a"));
        assertEquals(0, storage.getDownloads().size());
        assertEquals(1, storage.getCompletedDownloads().size());
    }

    @Test
    public void listsLeaveOutAutoDownloadsAndSortNewestFirst() {
        DownloadStorage storage = new DownloadStorage();
        storage.save(info(1, "u1", "p1", DownloadStorage.STATUS_STARTED));
        storage.save(info(3, "u3", "p3", DownloadStorage.STATUS_PAUSED));
        DownloadInfo auto = info(4, "u4", "p4", DownloadStorage.STATUS_STARTED);
        auto.isAutoDownload = true;
        storage.save(auto);
        DownloadInfo done1 = info(5, "u5", "p5", DownloadStorage.STATUS_COMPLETED);
        done1.completed_time = 100;
        DownloadInfo done2 = info(6, "u6", "p6", DownloadStorage.STATUS_CANCELED);
        done2.completed_time = 200;
        storage.save(done1);
        storage.save(done2);
        storage.save(info(7, "u7", "p7", DownloadStorage.STATUS_INSTALLED));

        List<DownloadInfo> active = storage.getDownloads();
        assertEquals(2, active.size());
        assertEquals(3, active.get(0).id);
        assertEquals(1, active.get(1).id);
        List<DownloadInfo> done = storage.getCompletedDownloads();
        assertEquals(2, done.size());
        assertEquals(6, done.get(0).id);
    }

    @Test
    public void deletingARecordWithoutUrlOrANullRecordIsSafe() {
        DownloadStorage storage = new DownloadStorage();
        DownloadInfo a = info(9, "u9", "p9", DownloadStorage.STATUS_ERROR);
        storage.save(a);
        storage.delete(null);
        DownloadInfo copy = info(9, null, "p9", DownloadStorage.STATUS_ERROR);
        storage.remove(copy);
        // the record under id 9 is a, not copy: it stays
        assertSame(a, storage.getById(9L));
        storage.remove(a);
        assertTrue(storage.needsSync());
        assertNull(storage.find(null));
    }
}
