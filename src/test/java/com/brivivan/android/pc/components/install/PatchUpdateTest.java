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
import android.os.Looper;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.components.apkupdate.PatchThread;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A downloaded incremental update: AppManager hands the patch to PatchThread, which applies it to
 * the installed APK through libapkpatch (bsdiff), and AppManager$1 installs the APK it made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatchUpdateTest {
    private Application app;
    private AppManager appManager;
    private DownloadStorage storage;
    private File dir;
    private final List<PatchFinishEvent> finished = new ArrayList<PatchFinishEvent>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir = Files.createTempDirectory("patch").toFile();
        storage = new DownloadStorage();
        PatchThread patchThread = new PatchThread();
        patchThread.context = app;
        appManager = new AppManager();
        appManager.context = app;
        appManager.downloadStorage = storage;
        appManager.configHelper = new ConfigHelper();
        appManager.prefsHelper = new CommonPrefsHelper();
        appManager.patchThread = patchThread;
        // root install set but not proven: installs go to the system installer
        app.getSharedPreferences("CommonPrefs", 0).edit().putBoolean("setRootInstall", true).commit();
    }

    private static void offtout(long x, ByteArrayOutputStream out) {
        long y = x < 0 ? -x : x;
        for (int i = 0; i < 8; i++) {
            int b = (int) (y & 0xff);
            if (i == 7 && x < 0) {
                b |= 0x80;
            }
            out.write(b);
            y >>>= 8;
        }
    }

    /** A bsdiff (BSDIFF40) patch with stored blocks: one diff run over the common length, the rest as extra. */
    private static byte[] bsdiff(byte[] oldData, byte[] newData) {
        int common = Math.min(oldData.length, newData.length);
        ByteArrayOutputStream ctrl = new ByteArrayOutputStream();
        offtout(common, ctrl);
        offtout(newData.length - common, ctrl);
        offtout(0, ctrl);
        byte[] diff = new byte[common];
        for (int i = 0; i < common; i++) {
            diff[i] = (byte) (newData[i] - oldData[i]);
        }
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        patch.write("BSDIFF40".getBytes(), 0, 8);
        offtout(ctrl.size(), patch);
        offtout(diff.length, patch);
        offtout(newData.length, patch);
        patch.write(ctrl.toByteArray(), 0, ctrl.size());
        patch.write(diff, 0, diff.length);
        patch.write(newData, common, newData.length - common);
        return patch.toByteArray();
    }

    private void installOld(String pkg, File apk) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.sourceDir = apk.getPath();
        pi.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    private DownloadInfo patchDownload(String pkg, File patch) {
        DownloadInfo info = new DownloadInfo();
        info.id = 9;
        info.name = "App";
        info.package_name = pkg;
        info.url = "http://127.0.0.1/" + pkg + ".patch";
        info.local_path = patch.getPath();
        info.downloadApkName = patch.getName();
        info.isPatch = true;
        storage.putDownload(info.url, info);
        return info;
    }

    private void waitForFinish() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (finished.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Subscribe
    public void onPatchFinished(PatchFinishEvent event) {
        finished.add(event);
    }

    @Test
    public void appliesThePatchAndInstallsTheNewApk() throws Exception {
        byte[] oldApk = new byte[30000];
        new Random(1).nextBytes(oldApk);
        byte[] newApk = new byte[34000];
        System.arraycopy(oldApk, 0, newApk, 0, oldApk.length);
        for (int i = 100; i < 30000; i += 997) {
            newApk[i] ^= 0x5a;
        }
        new Random(2).nextBytes(new byte[0]);
        for (int i = oldApk.length; i < newApk.length; i++) {
            newApk[i] = (byte) i;
        }
        File old = new File(dir, "installed.apk");
        Files.write(old.toPath(), oldApk);
        installOld("com.example.p", old);
        File patch = new File(dir, "com.example.p-1.patch");
        Files.write(patch.toPath(), bsdiff(oldApk, newApk));
        DownloadInfo info = patchDownload("com.example.p", patch);

        EventBusProvider.getBus().register(this);
        try {
            appManager.install(info);
            waitForFinish();
        } finally {
            EventBusProvider.getBus().unregister(this);
        }
        assertEquals(1, finished.size());
        File made = new File(dir, "com.example.p-1.apk");
        assertArrayEquals(newApk, Files.readAllBytes(made.toPath()));
        assertFalse("the patch is removed once applied", patch.exists());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("file://" + made.getPath(), intent.getDataString());
        assertEquals(8, storage.getByUrl(info.url).status);
    }

    @Test
    public void brokenPatchInstallsNothing() throws Exception {
        byte[] oldApk = new byte[1000];
        File old = new File(dir, "installed2.apk");
        Files.write(old.toPath(), oldApk);
        installOld("com.example.q", old);
        byte[] bad = bsdiff(oldApk, new byte[2000]);
        bad[9] = 0x7f; // control block length past the end of the patch
        File patch = new File(dir, "com.example.q-1.patch");
        Files.write(patch.toPath(), bad);
        DownloadInfo info = patchDownload("com.example.q", patch);

        EventBusProvider.getBus().register(this);
        try {
            appManager.install(info);
            waitForFinish();
        } finally {
            EventBusProvider.getBus().unregister(this);
        }
        assertEquals(1, finished.size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(dir, "com.example.q-1.apk").exists());
        assertTrue(patch.exists());
        assertEquals(8, storage.getByUrl(info.url).status);
    }
}
