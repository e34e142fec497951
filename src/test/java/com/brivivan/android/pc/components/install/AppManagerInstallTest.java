package com.brivivan.android.pc.components.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brivivan.android.pc.base.ApkCmdsExec;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.otto.AppInstallFailEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.squareup.otto.Subscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Installing a downloaded APK: through the system installer intent, and through the root queue
 * (RootAppManager -> InstallAppTask -> ApkCmdsExec -> su -> pm), with the stand-in su/pm of
 * stubs/root, its fallback to the system installer, and the install timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerInstallTest {
    private Application app;
    private AppManager appManager;
    private DownloadStorage storage;
    private CommonPrefsHelper prefs;
    private File dir;
    private File rootLog;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir = Files.createTempDirectory("install").toFile();
        storage = new DownloadStorage();
        prefs = new CommonPrefsHelper();

        final RootAppManager root = new RootAppManager();
        root.context = app;
        root.downloadStorage = storage;
        root.taskQueue = new AppManageTaskQueue();

        appManager = new AppManager();
        appManager.context = app;
        appManager.downloadStorage = storage;
        appManager.configHelper = new ConfigHelper();
        appManager.prefsHelper = prefs;
        appManager.rootAppManager = root;

        root.taskProvider = new Provider<InstallAppTask>() {
            @Override
            public InstallAppTask get() {
                InstallAppTask task = new InstallAppTask();
                task.context = app;
                task.cmdsExec = new ApkCmdsExec();
                task.appManager = appManager;
                task.downloadStorage = storage;
                task.prefsHelper = prefs;
                return task;
            }
        };

        File su = new File("stubs/root/su").getAbsoluteFile();
        su.setExecutable(true);
        new File(su.getParentFile(), "pm").setExecutable(true);
        System.setProperty("stubs.su", su.getPath());
        Process p = new ProcessBuilder("sh", "-c", "echo ${STUBS_ROOT_LOG:-${TMPDIR:-/tmp}/stubs-root-$(id -u).log}").start();
        // shared with other test JVMs: left in place (each apk path here is new), only read
        rootLog = new File(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine().trim());
    }

    @After
    public void tearDown() {
        System.clearProperty("stubs.su");
    }

    private File apk(String name, boolean valid) throws Exception {
        File f = new File(dir, name);
        if (valid) {
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[]{3, 0, 8, 0});
            zip.closeEntry();
            zip.close();
        } else {
            Files.write(f.toPath(), "not an apk".getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    private DownloadInfo stored(String pkg, File file) {
        DownloadInfo info = new DownloadInfo();
        info.id = 5;
        info.name = "App";
        info.package_name = pkg;
        info.url = "http://127.0.0.1/" + pkg + ".apk";
        info.local_path = file.getPath();
        storage.putDownload(info.url, info);
        return info;
    }

    private Intent waitForStartedActivity(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent i = shadowOf(app).getNextStartedActivity();
        while (i == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            i = shadowOf(app).getNextStartedActivity();
        }
        return i;
    }

    /** Waits for the root task's last step: it stores status 8, then marks root install proven. */
    private void waitForRootMark() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!prefs.isRootInstall(app) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void installsThroughTheSystemInstaller() throws Exception {
        File file = apk("a.apk", true);
        appManager.install(file.getPath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("file://" + file.getPath(), intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void downloadedApkGoesToTheSystemInstallerWhenRootIsSetButUnproven() throws Exception {
        app.getSharedPreferences("CommonPrefs", 0).edit().putBoolean("setRootInstall", true).commit();
        File file = apk("b.apk", true);
        DownloadInfo info = stored("com.example.b", file);
        assertTrue(!appManager.canSilentInstall());
        appManager.install(info);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("file://" + file.getPath(), intent.getDataString());
        assertEquals(8, info.status);
    }

    @Test
    public void installsThroughTheRootQueue() throws Exception {
        File file = apk("c.apk", true);
        DownloadInfo info = stored("com.example.c", file);
        assertTrue(appManager.canSilentInstall());
        appManager.silentInstall(file.getPath(), "com.example.c");
        waitForRootMark();
        assertTrue("a proven root install is remembered", prefs.isRootInstall(app));
        assertEquals(8, info.status);
        String log = new String(Files.readAllBytes(rootLog.toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("pm install -r " + file.getPath()));
        assertNull("no system installer", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedRootInstallFallsBackToTheSystemInstaller() throws Exception {
        File file = apk("d.apk", false);
        DownloadInfo info = stored("com.example.d", file);
        appManager.installDownloaded(info);
        Intent intent = waitForStartedActivity(15000);
        assertNotNull("fell back to the system installer", intent);
        assertEquals("file://" + file.getPath(), intent.getDataString());
        assertEquals(8, info.status);
        assertTrue(!prefs.isRootInstall(app));
    }

    @Test
    public void installStillRunningAtTheTimeoutIsReportedFailed() throws Exception {
        final List<AppInstallFailEvent> events = new ArrayList<AppInstallFailEvent>();
        Object subscriber = new Object() {
            @Subscribe
            public void onFail(AppInstallFailEvent e) {
                events.add(e);
            }
        };
        EventBusProvider.getBus().register(subscriber);
        try {
            DownloadInfo info = stored("com.example.e", apk("e.apk", true));
            info.status = 32;
            assertEquals(60 * 1000L, RootAppManager.WAIT_TIMEOUT_MS);
            new RootAppManager$WaitTask(appManager.rootAppManager, "com.example.e").run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(8, info.status);
            assertEquals(1, events.size());

            info.status = 8;
            new RootAppManager$WaitTask(appManager.rootAppManager, "com.example.e").run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("a finished install is left alone", 1, events.size());
        } finally {
            EventBusProvider.getBus().unregister(subscriber);
        }
    }
}
