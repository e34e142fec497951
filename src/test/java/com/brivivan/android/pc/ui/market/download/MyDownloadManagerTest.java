/*
 * Exercises MyDownloadManager end to end without any screen. setUp wires the manager's fields by
 * hand to a SupportDownloadManager on a registered DownloadProvider, fresh storage helpers and the
 * test's context. It also serves a fixed 64 KiB file from a JDK HttpServer on a free loopback
 * port. downloadsAnApp follows one app from downloadFromUrl through the stored record, the posted
 * DownloadToTaskEvent, the hand-run DownloadService and the completion broadcast, then checks
 * progress, the completed list, the file path and cancellation. The second test shrinks the
 * reported free space so that downloadFromUrl refuses.
 */
package com.brivivan.android.pc.ui.market.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.ApkFile;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.garlator.downloads.DownloadProvider;
import com.garlator.downloads.DownloadService;
import com.garlator.downloads.SupportDownloadManager;
import com.squareup.otto.Subscribe;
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
import org.robolectric.shadows.ShadowStatFs;

/**
 * Downloading an app the way the screens do it: MyDownloadManager enqueues it, stores its record
 * and posts DownloadToTaskEvent; the download service fetches it, progress is read back, and the
 * completion broadcast comes; removing it deletes the task and the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDownloadManagerTest {
    private HttpServer server;
    private byte[] apk;
    private Application app;
    private MyDownloadManager manager;
    /**
     * Filled by onTask from the bus; each test gets a new instance, so the list starts empty every
     * time.
     */
    private final List<DownloadToTaskEvent> events = new ArrayList<DownloadToTaskEvent>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers the download provider under its default authority, so SupportDownloadManager's
        // content-resolver calls reach a live provider.
        Robolectric.setupContentProvider(DownloadProvider.class, DownloadProvider.DEFAULT_AUTHORITY);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        apk = new byte[64 * 1024];
        // Seed 3 makes the 65,536 bytes the same on every run, and random content makes a
        // truncated or shifted file fail the byte comparison.
        new Random(3).nextBytes(apk);
        // Port 0 lets the system choose a free port, which game() reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dl/game.apk", exchange -> {
            // Declares the full 65,536 bytes as the content length before writing them.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            exchange.close();
        });
        server.start();

        // The fields are assigned directly, because no injection runs in this test.
        manager = new MyDownloadManager();
        manager.downloadManager = new SupportDownloadManager(app.getContentResolver(), app.getPackageName());
        manager.downloadStorage = new DownloadStorage();
        manager.context = app;
        manager.packageManager = app.getPackageManager();
        manager.configHelper = new ConfigHelper();
        manager.updateStorage = new UpdateStorage(app);
        manager.prefsHelper = new CommonPrefsHelper();
        // Registered so the bus delivers DownloadToTaskEvent to onTask; tearDown unregisters it so
        // the bus does not keep this instance after its test.
        EventBusProvider.getBus().register(this);
    }

    @After
    public void tearDown() {
        EventBusProvider.getBus().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onTask(DownloadToTaskEvent event) {
        events.add(event);
    }

    private App game() {
        App game = new App();
        game.packageName = "com.example.game";
        game.title = "Game";
        game.latestApk = new ApkFile();
        // The declared size equals the served length, 65,536 bytes.
        game.latestApk.bytes = apk.length;
        game.latestApk.downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/dl/game.apk";
        return game;
    }

    @Test
    public void downloadsAnApp() throws Exception {
        final List<Intent> completed = new ArrayList<Intent>();
        // Collects the completion broadcast's intent, so the loop below can wait for it and read
        // its status extra.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent);
            }
        }, new IntentFilter("com.garlator.downloads.action.DOWNLOAD_COMPLETE"));
        App game = game();
        assertTrue(manager.downloadFromUrl(game, game.latestApk.downloadUrl));
        // Idling runs anything posted to the main looper before the events are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("task event posted", 1, events.size());

        // The stored task id comes from the download manager, so it must be positive rather than a
        // pending mark.
        long id = manager.getDownloadId(game);
        assertTrue(id > 0);
        DownloadInfo stored = manager.downloadStorage.getById(id);
        assertNotNull(stored);
        assertEquals("com.example.game", stored.package_name);

        // Robolectric does not run started services, so the start intent recorded on enqueue is
        // used to build and start DownloadService here.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Uses real time because the transfer runs on background threads; the loop polls every 20
        // ms for up to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (completed.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, completed.size());
        // The broadcast's status extra must be 200; -1 would mean the extra was missing.
        assertEquals(200, completed.get(0).getIntExtra("extra_download_status", -1));
        int[] progress = manager.getDownloadProgress(id);
        // Once the download is done, both byte counts equal the full length, so progress reads
        // 65,536 of 65,536.
        assertEquals(apk.length, progress[0]);
        assertEquals(apk.length, progress[1]);
        assertEquals(SupportDownloadManager.STATUS_SUCCESSFUL, progress[2]);
        DownloadInfo done = manager.queryDownloadInfo(id);
        assertEquals(stored.local_path, done.local_path);
        // The saved file must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(done.local_path).toPath()));
        assertEquals(1, manager.getCompletedDownloads().size());
        // The local path is looked up by the app's title, "Game", not by its package name.
        assertEquals(done.local_path, manager.getLocalFilePath("Game"));

        // Cancelling removes the record, so the query returns null, and also deletes the
        // downloaded file.
        assertTrue(manager.cancelDownload(id));
        assertNull(manager.queryDownloadInfo(id));
        assertTrue(!new File(done.local_path).exists());
    }

    @Test
    public void refusesWhenThereIsNoSpace() {
        // Reports 100 blocks with none free or available, so there is no room for the 65,536-byte
        // file.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        App game = game();
        assertTrue(!manager.downloadFromUrl(game, game.latestApk.downloadUrl));
        // A refused download leaves nothing enqueued.
        assertEquals(0, manager.getAllDownloads().size());
    }
}
