package com.brivivan.android.pc.components.tpkinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.db.DataPack;
import com.garlator.stubs.backend.MarketBackend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Installing a TPK (an APK packed with its data) as the app does it: TpkInstallActivity unpacks
 * the APK into the download folder and the data onto external storage with zip4j, stores a
 * DataPack row and hands the APK to the installer. Runs in the app's own Application, with an
 * app's detail open behind it, whose button follows the install events.
 */
@RunWith(RobolectricTestRunner.class)
public class TpkInstallActivityTest {

    private static byte[] apkBytes() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        zip.write(new byte[]{3, 0, 8, 0});
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    @Test
    public void unpacksTheTpkAndInstallsItsApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        app.getSharedPreferences("CommonPrefs", 0).edit().putBoolean("setRootInstall", true).commit();
        byte[] apk = apkBytes();
        byte[] obb = "game data".getBytes("UTF-8");
        File tpk = new File(Files.createTempDirectory("tpk").toFile(), "game.tpk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(tpk));
        zip.putNextEntry(new ZipEntry("game.apk"));
        zip.write(apk);
        zip.closeEntry();
        zip.putNextEntry(new ZipEntry("Android/obb/com.example.tpk/main.obb"));
        zip.write(obb);
        zip.closeEntry();
        zip.close();

        MyApplication myApp = (MyApplication) app;
        DownloadStorage storage = myApp.getObjectGraph().get(DownloadStorage.class);
        DownloadInfo info = new DownloadInfo();
        info.id = 11;
        info.name = "Game";
        info.package_name = "com.example.tpk";
        info.identity = "com.example.tpk";
        info.url = "http://127.0.0.1/game.tpk";
        info.local_path = tpk.getPath();
        info.resType = DownloadInfo.RES_TYPE_TPK;
        storage.putDownload(info.url, info);

        // an app's detail is open behind, as when the TPK's download was started from it
        MarketBackend backend = ScreenTestSupport.startBackend();
        Intent detail = AppDetailActivity_.intent(app).packageName("org.sample.blocks").get();
        AppDetailActivity_ detailActivity = Robolectric.buildActivity(AppDetailActivity_.class, detail).setup().get();
        assertTrue(ScreenTestSupport.idleUntil(() -> "安装".equals(((TextView) detailActivity.findViewById(R.id.aabInstall)).getText().toString())));

        Intent intent = new Intent(app, TpkInstallActivity.class);
        intent.putExtra("info", info);
        TpkInstallActivity activity = Robolectric.buildActivity(TpkInstallActivity.class, intent).setup().get();

        Intent installer = null;
        long end = System.currentTimeMillis() + 20000;
        while (installer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            installer = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the unpacked apk went to the installer", installer);
        File unpacked = new File(new ConfigHelper().getDownloadDir(), "game.apk");
        assertEquals("file://" + unpacked.getPath(), installer.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(unpacked.toPath()));
        File data = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.tpk/main.obb");
        assertArrayEquals(obb, Files.readAllBytes(data.toPath()));

        List<DataPack> packs = activity.dataPackDao.loadAll();
        assertEquals(1, packs.size());
        assertEquals("com.example.tpk", packs.get(0).getPackageName());
        assertEquals("Android/obb/com.example.tpk", packs.get(0).getPackUrl());
        assertTrue(packs.get(0).getPackTime() == apk.length);
        ScreenTestSupport.settle();
        backend.stop();
    }

    @Test
    public void theProgressPollingEndsWithTheUnpacking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        File tpk = new File(Files.createTempDirectory("tpk").toFile(), "game.tpk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(tpk));
        zip.putNextEntry(new ZipEntry("game.apk"));
        zip.write(apkBytes());
        zip.closeEntry();
        zip.close();
        DownloadInfo info = new DownloadInfo();
        info.id = 12;
        info.name = "Game";
        info.package_name = "com.example.tpk";
        info.identity = "com.example.tpk";
        info.url = "http://127.0.0.1/game.tpk";
        info.local_path = tpk.getPath();
        info.resType = DownloadInfo.RES_TYPE_TPK;
        ((MyApplication) app).getObjectGraph().get(DownloadStorage.class).putDownload(info.url, info);

        Intent intent = new Intent(app, TpkInstallActivity.class);
        intent.putExtra("info", info);
        Robolectric.buildActivity(TpkInstallActivity.class, intent).setup();
        assertTrue("the unpacked apk went to the installer", ScreenTestSupport.idleUntil(() -> shadowOf(app).getNextStartedActivity() != null));
        // once the unpacking is over, nothing keeps polling its progress
        assertTrue(ScreenTestSupport.idleUntil(() -> !progressPolling()));
    }

    private static boolean progressPolling() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(TpkInstallActivity.ProgressThread.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
