package com.brivivan.android.pc.components.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import android.widget.ListView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.components.apkupdate.PatchThread;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.downloads.DownloadService;
import com.garlator.stubs.backend.MarketBackend;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/**
 * An incremental update: the app manager's update check sends the installed APK's md5, the
 * stand-in backend answers with a patch from that (older) APK to the new one, the row's 更新
 * downloads the patch, PatchThread rebuilds the new APK through libapkpatch (bsdiff) and the
 * installer gets it. A broken patch installs nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchUpdateTest {
    private Application app;
    private MarketBackend backend;
    private File dir;
    private final List<PatchFinishEvent> finished = new ArrayList<PatchFinishEvent>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        dir = Files.createTempDirectory("patch").toFile();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // root install set but not proven: installs go to the system installer
        app.getSharedPreferences("CommonPrefs", 0).edit().putBoolean("setRootInstall", true).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void installOld(String pkg, int versionCode, File apk) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionCode = versionCode;
        pi.versionName = "1.0";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.sourceDir = apk.getPath();
        pi.applicationInfo.publicSourceDir = apk.getPath();
        pi.applicationInfo.nonLocalizedLabel = pkg;
        pi.signatures = new Signature[] {new Signature(new byte[] {0x30, 0x01, 0x02, 0x03})};
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    private byte[] fetch(String path) throws Exception {
        InputStream in = new URL(backend.baseUrl() + path).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void theRowsUpdateDownloadsThePatchAndInstallsTheApkItMakes() throws Exception {
        // version 10 of Block Puzzle, as the backend built it, is installed; the catalogue has 12
        File old = new File(dir, "installed.apk");
        Files.write(old.toPath(), fetch("/apk/org.sample.blocks-10.apk"));
        installOld("org.sample.blocks", 10, old);
        App update = InstalledApps.checkUpdates().getApps().get(0);
        assertEquals("org.sample.blocks", update.packageName);
        assertNotNull("the update answer carries a patch", update.patch);

        ActivityController<AppManagerActivity_> screen = Robolectric.buildActivity(AppManagerActivity_.class).setup();
        AppManagerActivity_ activity = screen.get();
        final ListView list = (ListView) activity.findViewById(R.id.pinnedListView);
        final View[] button = new View[1];
        assertTrue("the update row shows its button", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View b = list.getChildAt(i).findViewById(R.id.app_action_button);
                    if (b != null && b.isShown() && b.getWidth() > 0) {
                        button[0] = b;
                    }
                }
                return button[0] != null;
            }
        }));
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), button[0]);

        final Intent[] installer = new Intent[1];
        assertTrue("the installer is started", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the system runs the download service that the download provider starts
                for (Intent s = shadowOf(app).getNextStartedService(); s != null; s = shadowOf(app).getNextStartedService()) {
                    if (DownloadService.class.getName().equals(s.getComponent().getClassName())) {
                        Robolectric.buildService(DownloadService.class, s).create().startCommand(0, 1);
                    }
                }
                installer[0] = shadowOf(app).getNextStartedActivity();
                while (installer[0] != null && !Intent.ACTION_VIEW.equals(installer[0].getAction())) {
                    installer[0] = shadowOf(app).getNextStartedActivity();
                }
                return installer[0] != null;
            }
        }));
        DownloadInfo info = MyApplication_.getInstance().getObjectGraph().get(DownloadStorage.class).getByPackage("org.sample.blocks");
        assertTrue(info.url, info.url.endsWith("/patch/org.sample.blocks-10.patch"));
        File made = new File(info.local_path);
        assertEquals("file://" + made.getPath(), installer[0].getDataString());
        assertArrayEquals("the patched file is the backend's new APK", fetch("/apk/org.sample.blocks.apk"), Files.readAllBytes(made.toPath()));
        // the screen leaves the app-wide event bus, so the next test's events don't lay it out
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onPatchFinished(PatchFinishEvent event) {
        finished.add(event);
    }

    private AppManager patchingManager(DownloadStorage storage) {
        PatchThread patchThread = new PatchThread();
        patchThread.context = app;
        AppManager appManager = new AppManager();
        appManager.context = app;
        appManager.downloadStorage = storage;
        appManager.configHelper = new ConfigHelper();
        appManager.prefsHelper = new CommonPrefsHelper();
        appManager.patchThread = patchThread;
        return appManager;
    }

    /** Installs the downloads and waits until each one's patch has finished. */
    private void installAndAwaitPatches(AppManager appManager, DownloadInfo... infos) throws Exception {
        EventBusProvider.getBus().register(this);
        try {
            for (DownloadInfo info : infos) {
                appManager.install(info);
            }
            long end = System.currentTimeMillis() + 15000;
            while (finished.size() < infos.length && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            EventBusProvider.getBus().unregister(this);
        }
    }

    @Test
    public void brokenPatchInstallsNothing() throws Exception {
        DownloadStorage storage = new DownloadStorage();
        AppManager appManager = patchingManager(storage);
        File old = new File(dir, "installed2.apk");
        Files.write(old.toPath(), new byte[1000]);
        installOld("com.example.q", 1, old);
        byte[] bad = Arrays.copyOf("BSDIFF40".getBytes(), 32);
        bad[9] = 0x7f; // control block length past the end of the patch
        File patch = new File(dir, "com.example.q-1.patch");
        Files.write(patch.toPath(), bad);
        DownloadInfo info = new DownloadInfo();
        info.id = 9;
        info.name = "App";
        info.package_name = "com.example.q";
        info.url = "http://127.0.0.1/com.example.q.patch";
        info.local_path = patch.getPath();
        info.downloadApkName = patch.getName();
        info.isPatch = true;
        storage.putDownload(info.url, info);

        installAndAwaitPatches(appManager, info);
        assertEquals(1, finished.size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(dir, "com.example.q-1.apk").exists());
        assertTrue(patch.exists());
        assertEquals(8, storage.getByUrl(info.url).status);
    }

    @Test
    public void patchesFinishingTogetherEachPatchTheirOwnDownload() throws Exception {
        DownloadStorage storage = new DownloadStorage();
        DownloadInfo[] infos = new DownloadInfo[30];
        for (int i = 0; i < infos.length; i++) {
            // no patch file is there, so each fails at once and reports its own package
            infos[i] = new DownloadInfo();
            infos[i].name = "App" + i;
            infos[i].package_name = "com.example.p" + i;
            infos[i].url = "http://127.0.0.1/com.example.p" + i + ".patch";
            infos[i].local_path = new File(dir, "com.example.p" + i + "-1.patch").getPath();
            infos[i].isPatch = true;
            storage.putDownload(infos[i].url, infos[i]);
        }
        installAndAwaitPatches(patchingManager(storage), infos);
        Set<String> packages = new HashSet<String>();
        for (PatchFinishEvent event : finished) {
            packages.add(event.getPatchName());
        }
        assertEquals(infos.length, packages.size());
    }
}
