/*
 * Seeds DownloadStorage records directly, opens the generated TaskManagerActivity_ and acts on the
 * first TaskManagerItem row, checking what the action button does in each download state. The
 * storage comes from the application's object graph, so records written by store are the ones the
 * screen lists. open waits until the adapter shows the expected number of sections before a row is
 * looked up. The last test runs a real download from a local HttpServer through DownloadService
 * and holds the transfer midway. It then collects the background tasks started by the delete
 * confirmation and runs them in order on one thread, so the detail screen's progress check comes
 * before the delete.
 */
package com.brivivan.android.pc.ui.market.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.ApkFile;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.DownloadService;
import com.garlator.stubs.backend.MarketBackend;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The download list's rows (task manager): pause and resume a running download, retry one whose
 * file is gone, install a finished one, open an installed one, and delete one (a running one for
 * good, while its detail screen behind still follows its progress).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListActionsTest {
    /**
     * Taken from the same object graph the screen uses, so tests both seed records and read
     * statuses back through it.
     */
    private DownloadStorage storage;

    @Before
    public void setUp() {
        storage = MyApplication_.getInstance().getObjectGraph().get(DownloadStorage.class);
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
    }

    private DownloadInfo store(long id, String pkg, int status, String localPath) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.package_name = pkg;
        info.identity = pkg;
        info.name = pkg;
        info.version_code = 12;
        info.url = "http://127.0.0.1/apk/" + pkg + ".apk";
        info.status = status;
        info.local_path = localPath;
        storage.putDownload(info.url, info);
        return info;
    }

    private TaskManagerActivity_ open(final int sections) throws Exception {
        final TaskManagerActivity_ activity = Robolectric.buildActivity(TaskManagerActivity_.class).setup().get();
        // Polls until the adapter reaches the given section count. The result is not checked, so a
        // mismatch surfaces in the assertions that follow.
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getSectionCount() == sections;
            }
        });
        return activity;
    }

    /** The first task row the list shows (its section's header comes before it). */
    private static TaskManagerItem row(TaskManagerActivity_ activity) {
        // Idling first lets pending list updates create their row views.
        shadowOf(Looper.getMainLooper()).idle();
        TaskManagerItem item = null;
        // Header views are skipped by their type. The method returns null when no task row is
        // shown.
        for (int i = 0; i < activity.listView.getChildCount() && item == null; i++) {
            if (activity.listView.getChildAt(i) instanceof TaskManagerItem) {
                item = (TaskManagerItem) activity.listView.getChildAt(i);
            }
        }
        return item;
    }

    @Test
    public void pausesAndResumesARunningDownload() throws Exception {
        store(21, "org.sample.blocks", DownloadStorage.STATUS_STARTED, null);
        TaskManagerActivity_ activity = open(1);
        TaskManagerItem item = row(activity);
        // the download manager reports it running: 40 of 100 bytes
        item.updateProgress(new int[] {40, 100, 2, 0, 1024});
        shadowOf(Looper.getMainLooper()).idle();
        // the size ("40 B/100 B") and the speed stand apart
        assertTrue(item.statusText.getLeft() > item.sizeText.getRight());
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.actionButton);
        // A tap on a running row stores it as paused and switches the size text to the pause
        // label.
        assertEquals(DownloadStorage.STATUS_PAUSED, storage.getById(21L).status);
        assertEquals(activity.getString(R.string.txt_pause), item.sizeText.getText().toString());

        // This report differs from the first only in its third value, 4, and its last, 0. After
        // it, the same button must put the record back to started.
        item.updateProgress(new int[] {40, 100, 4, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.actionButton);
        assertEquals(DownloadStorage.STATUS_STARTED, storage.getById(21L).status);
    }

    @Test
    public void retriesAFinishedDownloadWhoseFileIsGone() throws Exception {
        // The completed record points at a file in the cache directory that is never created.
        store(22, "org.sample.notes", DownloadStorage.STATUS_COMPLETED,
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.apk").getPath());
        TaskManagerActivity_ activity = open(1);
        TaskManagerItem item = row(activity);
        // The row carries the install label even though the file is absent. The tap must restart
        // the download rather than install.
        assertEquals(activity.getString(R.string.btn_install), item.statusText.getText().toString());
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.actionButton);
        assertEquals("restarted", DownloadStorage.STATUS_STARTED, storage.getById(22L).status);
    }

    @Test
    public void installsAFinishedDownload() throws Exception {
        // A real four-byte file is written so the completed record's path exists.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "org.sample.radio.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[] {'P', 'K', 3, 4});
        out.close();
        store(23, "org.sample.radio", DownloadStorage.STATUS_COMPLETED, apk.getPath());
        TaskManagerActivity_ activity = open(1);
        TaskManagerItem item = row(activity);
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.actionButton);
        shadowOf(Looper.getMainLooper()).idle();
        int status = storage.getByPackage("org.sample.radio").status;
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Either outcome passes: the record is marked canceled, or an activity was started from
        // the application.
        assertTrue("handed to the installer (system or root queue)",
                status == DownloadStorage.STATUS_CANCELED || installer != null);
    }

    @Test
    public void opensAnInstalledApp() throws Exception {
        // Registered as installed with a launcher and version code 12, the same code the stored
        // record has. The record's file path need not exist.
        InstalledApps.installWithLauncher("org.sample.torch", 12, "1.2");
        store(24, "org.sample.torch", DownloadStorage.STATUS_COMPLETED, "/sdcard/none.apk");
        TaskManagerActivity_ activity = open(1);
        TaskManagerItem item = row(activity);
        assertEquals(activity.getString(R.string.txt_downloaded), item.statusText.getText().toString());
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.actionButton);
        // The launch may come from the activity or from the application context, so both shadows
        // are checked before failing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals("org.sample.torch", started.getComponent().getPackageName());
    }

    /** Taps the first row's arrow, which opens its panel, then its "delete": the confirm dialog. */
    private AlertDialog askToDelete(TaskManagerActivity_ activity) {
        TaskManagerItem item = row(activity);
        // The delete entry sits in the panel the arrow opens, so the arrow is tapped and the
        // looper idled before tapping delete.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.expandView);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), item.deleteLayout);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deletesATaskAfterConfirming() throws Exception {
        store(25, "org.sample.sudoku", DownloadStorage.STATUS_PAUSED, null);
        final TaskManagerActivity_ activity = open(1);
        AlertDialog dialog = askToDelete(activity);
        ScreenTestSupport.tap(dialog.getWindow().getDecorView(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Deletion runs after the dialog is confirmed. The wait ends once the list shows no
        // sections, and the record must then be gone by id.
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getSectionCount() == 0;
            }
        });
        assertNull(storage.getById(25L));
        assertEquals(0, activity.adapter.getSectionCount());
    }

    /**
     * A running download deleted from its row while its detail screen is open behind: that
     * screen's progress check, taken while the download still ran, writes its record back after
     * the delete; the record, the provider row and the finished row must stay gone.
     */
    @Test
    public void deletesARunningDownloadForGood() throws Exception {
        MarketBackend backend = ScreenTestSupport.startBackend();
        // Gives external storage 100000 blocks, of which 50000 are free and 50000 available, so a
        // free-space query made during the download finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // the APK's server sends its first half, then holds the rest until the delete is done
        final byte[] apk = new byte[64 * 1024];
        final CountDownLatch rest = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back when the download URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/blocks.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, 0, apk.length / 2);
                out.flush();
                rest.await(15, TimeUnit.SECONDS);
                out.write(apk, apk.length / 2, apk.length / 2);
            } catch (Exception e) {
                // the download went away
            }
            // The exchange is closed whether or not the whole body was written.
            exchange.close();
        });
        server.start();
        ActivityController<AppDetailActivity_> detail = Robolectric.buildActivity(AppDetailActivity_.class,
                AppDetailActivity_.intent(RuntimeEnvironment.getApplication()).packageName("org.sample.blocks").get());
        try {
            final View detailButton = detail.setup().get().findViewById(R.id.aabInstall);
            // The wait ends when the detail screen's install button carries the package name as
            // its tag, so the screen already shows this app before its download starts.
            assertTrue(ScreenTestSupport.idleUntil(() -> "org.sample.blocks".equals(detailButton.getTag())));
            App blocks = new App();
            blocks.packageName = "org.sample.blocks";
            blocks.title = "Block Puzzle";
            blocks.latestApk = new ApkFile();
            blocks.latestApk.bytes = apk.length;
            blocks.latestApk.downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/blocks.apk";
            final MyDownloadManager manager = MyApplication_.getInstance().getObjectGraph().get(MyDownloadManager.class);
            // downloadFromUrl must accept the app and create the record whose id is read next by
            // package.
            assertTrue(manager.downloadFromUrl(blocks, blocks.latestApk.downloadUrl));
            final long id = storage.getByPackage("org.sample.blocks").id;
            // The service is created and given one start command so the queued download begins.
            Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
            // The wait ends when the third progress value reads 2, which this test takes as
            // running. The server is then holding back the second half.
            assertTrue("running", ScreenTestSupport.idleUntil(() -> manager.getDownloadProgress(id)[2] == 2));

            final TaskManagerActivity_ activity = open(1);
            AlertDialog dialog = askToDelete(activity);
            // the background work that the confirm starts (the detail's progress check, then the
            // delete) runs in the order it was asked for, once the tap is over
            final List<Runnable> asked = new ArrayList<Runnable>();
            // Every task submitted while this executor is set is added to the list instead of run,
            // in submission order.
            BackgroundExecutor.setExecutor(asked::add);
            ScreenTestSupport.tap(dialog.getWindow().getDecorView(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // The default executor is restored before the collected tasks run, so any work they
            // submit runs normally.
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
            // One thread runs the collected tasks one after another, off the main thread. The test
            // waits up to 15 seconds for it to end.
            Thread worker = new Thread(() -> asked.forEach(Runnable::run));
            worker.start();
            worker.join(15000);
            // the download thread gets the rest of its file and reaches its end
            rest.countDown();
            // The download thread is found by its name, "download-" followed by the record id. It
            // is joined so it has finished with the record before the checks run.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("download-" + id)) {
                    t.join(15000);
                }
            }
            // The list must reach zero sections, and settle lets any remaining work finish, before
            // the record, the package lookup and the manager's row are checked.
            InstalledApps.idleUntil(() -> activity.adapter.getSectionCount() == 0);
            ScreenTestSupport.settle();
            assertNull(storage.getById(id));
            assertNull(storage.getByPackage("org.sample.blocks"));
            assertNull(manager.queryDownloadInfo(id));
            assertEquals(0, activity.adapter.getSectionCount());
        } finally {
            // Cleanup restores the executor and releases the held handler even when an assertion
            // failed first. This lets the server thread and the download thread end before the
            // server and backend stop.
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
            rest.countDown();
            ScreenTestSupport.settle();
            detail.destroy();
            server.stop(0);
            backend.stop();
        }
    }
}
