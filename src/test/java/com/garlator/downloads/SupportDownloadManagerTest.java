package com.garlator.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.brivivan.android.pc.base.FormatHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Downloads through the program's download manager: SupportDownloadManager puts the request into
 * DownloadProvider, DownloadService fetches it from a small HTTP server on 127.0.0.1 and
 * broadcasts DOWNLOAD_COMPLETE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportDownloadManagerTest {
    private HttpServer server;
    private byte[] apk;
    private final List<String> ranges = new ArrayList<String>();
    /** Ids whose DOWNLOAD_COMPLETE broadcast arrived: a download thread's last act. */
    private final List<Long> broadcastIds = new ArrayList<Long>();
    private volatile long delayPerChunkMs;
    private Application app;
    private SupportDownloadManager manager;
    private File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DownloadProvider.class, DownloadProvider.DEFAULT_AUTHORITY);
        manager = new SupportDownloadManager(app.getContentResolver(), app.getPackageName());
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcastIds.add(intent.getLongExtra("extra_download_id", -1));
            }
        }, new IntentFilter(SupportDownloadManager.ACTION_DOWNLOAD_COMPLETE));
        dir = Files.createTempDirectory("dl").toFile();
        apk = new byte[96 * 1024];
        new Random(7).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            synchronized (ranges) {
                ranges.add(range);
            }
            if (range != null && range.startsWith("bytes=")) {
                from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
                exchange.sendResponseHeaders(206, apk.length - from);
            } else {
                exchange.sendResponseHeaders(200, apk.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < apk.length; i += 4096) {
                    out.write(apk, i, Math.min(4096, apk.length - i));
                    out.flush();
                    if (delayPerChunkMs > 0) {
                        Thread.sleep(delayPerChunkMs);
                    }
                }
            } catch (Exception e) {
                // the client went away (paused)
            }
            exchange.close();
        });
        server.createContext("/missing.apk", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private long enqueue(String path, String name) {
        SupportDownloadManager.Request request = new SupportDownloadManager.Request(Uri.parse(url(path)));
        request.setTitle("App");
        request.setPackageName("com.example.app");
        request.setVersionCode(3);
        request.setDestinationFromBase(dir, name);
        request.setDownloadStatus(192);
        return manager.enqueue(request);
    }

    /** What the system does with the service start that the provider asked for. */
    private void runService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertTrue("the provider starts the download service", started != null);
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    private int[] row(long id) {
        Cursor c = manager.query(new SupportDownloadManager.Query().setFilterById(id));
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            return new int[]{c.getInt(c.getColumnIndex("status")), c.getInt(c.getColumnIndex("bytes_so_far")),
                    c.getInt(c.getColumnIndex("total_size")), c.getInt(c.getColumnIndex("downloadStatus"))};
        } finally {
            c.close();
        }
    }

    private static boolean hasThread(long id) {
        synchronized (DownloadService.running) {
            return DownloadService.running.containsKey(id);
        }
    }

    /** Waits for the row's final status and the broadcast that the thread sends after it. */
    private int[] waitForStatus(long id, int status) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        int[] r = row(id);
        while (System.currentTimeMillis() < end && (r == null || r[0] != status || !broadcastIds.contains(id))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            r = row(id);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    @Test
    public void downloadsAnAppAndBroadcastsCompletion() throws Exception {
        final List<Intent> completed = new ArrayList<Intent>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent);
            }
        }, new IntentFilter(SupportDownloadManager.ACTION_DOWNLOAD_COMPLETE));

        long id = enqueue("/app.apk", "app-1.apk");
        assertTrue(id > 0);
        assertEquals(SupportDownloadManager.STATUS_PENDING, row(id)[0]);
        runService();

        int[] r = waitForStatus(id, SupportDownloadManager.STATUS_SUCCESSFUL);
        assertEquals(SupportDownloadManager.STATUS_SUCCESSFUL, r[0]);
        assertEquals(apk.length, r[1]);
        assertEquals(apk.length, r[2]);
        assertEquals(200, r[3]);
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app-1.apk").toPath()));
        assertEquals(1, completed.size());
        assertEquals(id, completed.get(0).getLongExtra("extra_download_id", -1));
        assertEquals(200, completed.get(0).getIntExtra("extra_download_status", -1));

        Cursor byTitle = manager.queryByInfo("App", "3");
        assertTrue(byTitle.moveToFirst());
        assertEquals(new File(dir, "app-1.apk").getPath(), byTitle.getString(byTitle.getColumnIndex("local_filename")));
        byTitle.close();
    }

    @Test
    public void pausedDownloadResumesWhereItStopped() throws Exception {
        delayPerChunkMs = 120;
        long id = enqueue("/app.apk", "app-2.apk");
        runService();
        long end = System.currentTimeMillis() + 10000;
        while (row(id)[1] == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        manager.pauseDownload(id);
        // the download thread stops at its next progress step, stores its bytes and leaves
        end = System.currentTimeMillis() + 10000;
        while (hasThread(id) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        int[] paused = row(id);
        assertEquals(SupportDownloadManager.STATUS_PAUSED, paused[0]);
        assertTrue("some bytes kept", paused[1] > 0 && paused[1] < apk.length);
        assertFalse(hasThread(id));

        delayPerChunkMs = 0;
        manager.resumeDownload(id);
        runService();
        int[] done = waitForStatus(id, SupportDownloadManager.STATUS_SUCCESSFUL);
        assertEquals(SupportDownloadManager.STATUS_SUCCESSFUL, done[0]);
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app-2.apk").toPath()));
        synchronized (ranges) {
            assertTrue("resumed with a Range request: " + ranges, ranges.get(ranges.size() - 1) != null);
        }
    }

    @Test
    public void resumeAfterTheProcessDiedKeepsTheFileWhole() throws Exception {
        long id = enqueue("/app.apk", "app-5.apk");
        // the process died after writing bytes past the progress it last recorded
        Files.write(new File(dir, "app-5.apk").toPath(), java.util.Arrays.copyOf(apk, 40 * 1024));
        android.content.ContentValues recorded = new android.content.ContentValues();
        recorded.put(Downloads.Impl.COLUMN_CURRENT_BYTES, 32 * 1024);
        app.getContentResolver().update(android.content.ContentUris.withAppendedId(Downloads.Impl.CONTENT_URI, id),
                recorded, null, null);
        runService();
        assertEquals(SupportDownloadManager.STATUS_SUCCESSFUL, waitForStatus(id, SupportDownloadManager.STATUS_SUCCESSFUL)[0]);
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app-5.apk").toPath()));
    }

    @Test
    public void removeDeletesRowAndFile() throws Exception {
        long id = enqueue("/app.apk", "app-3.apk");
        runService();
        waitForStatus(id, SupportDownloadManager.STATUS_SUCCESSFUL);
        File file = new File(dir, "app-3.apk");
        assertTrue(file.exists());

        assertEquals(1, manager.remove(id));
        assertEquals(null, row(id));
        assertFalse(file.exists());
    }

    @Test
    public void serverErrorEndsAsFailedWithItsCode() throws Exception {
        long id = enqueue("/missing.apk", "none.apk");
        runService();
        int[] r = waitForStatus(id, SupportDownloadManager.STATUS_FAILED);
        assertEquals(SupportDownloadManager.STATUS_FAILED, r[0]);
        assertEquals(404, r[3]);
    }

    @Test
    public void waitingDownloadRunsOnlyOnceAllowedOverMobile() throws Exception {
        SupportDownloadManager.Request request = new SupportDownloadManager.Request(Uri.parse(url("/app.apk")));
        request.setDestinationFromBase(dir, "big.apk");
        request.setDownloadStatus(195);
        long id = manager.enqueue(request);
        runService();
        // the service starts its threads before it returns: none for a waiting download
        assertEquals(0, DownloadService.running.size());
        assertEquals(SupportDownloadManager.STATUS_PAUSED, row(id)[0]);

        manager.updateRecommendSize(id, true);
        runService();
        assertEquals(SupportDownloadManager.STATUS_SUCCESSFUL, waitForStatus(id, SupportDownloadManager.STATUS_SUCCESSFUL)[0]);
    }

    @Test
    public void progressGivesTheSpeedAndTimeLeftAsTheScreensShowThem() throws Exception {
        // 4 KB every 100 ms: about 40 KB/s, and the 96 KB take about 2.4 s
        delayPerChunkMs = 100;
        long id = enqueue("/app.apk", "app-4.apk");
        runService();
        long speed = 0;
        long remaining = 0;
        long end = System.currentTimeMillis() + 10000;
        while (speed == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Cursor c = manager.query(new SupportDownloadManager.Query().setFilterById(id));
            assertTrue(c.moveToFirst());
            speed = c.getLong(c.getColumnIndex(SupportDownloadManager.COLUMN_CURRENT_SPEED));
            remaining = c.getLong(c.getColumnIndex(SupportDownloadManager.COLUMN_TIME_REMAINING));
            c.close();
        }
        String text = FormatHelper.formatSpeed(speed);
        int kb = Integer.parseInt(text.substring(0, text.indexOf("KB/s")));
        assertTrue(text, kb >= 5 && kb <= 100);
        assertTrue(FormatHelper.formatDuration(remaining), remaining >= 100 && remaining <= 60000);
        waitForStatus(id, SupportDownloadManager.STATUS_SUCCESSFUL);
    }
}
