/*
 * Runs CheckDownloadService_ against a MarketBackend started from stubs/backend, with five
 * catalogue packages installed at version code 1. setUp also moves the device time zone so local
 * time falls near 03:00, sets the beginTime preference to 0:0 and registers free storage, leaving
 * the network type as the one thing each test changes. downloadsAfterRun starts the service and
 * polls the download manager from the app's object graph while idling the main looper. It returns
 * once all five downloads exist or about 6 s have passed.
 */
package com.brivivan.android.pc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * CheckDownloadService_, started as its alarm starts it inside its night window, on Wi-Fi and with
 * the app in the background, asks the backend for updates and starts their downloads by itself
 * (marked as auto downloads); off Wi-Fi it starts none.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDownloadServiceTest {
    /**
     * The installed package names; the array length is also how many downloads the Wi-Fi test
     * waits for and expects.
     */
    private static final String[] CATALOG = {"org.sample.blocks", "org.sample.sudoku", "org.sample.torch", "org.sample.notes", "org.sample.radio"};
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for every test, stopped again in tearDown.
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        Application app = RuntimeEnvironment.getApplication();
        // every catalogue app is installed at version 1, so all five have an update
        for (String pkg : CATALOG) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.versionCode = 1;
            info.versionName = "0.1";
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // an installed package always has its signing certificate
            info.signatures = new Signature[] {new Signature("0102")};
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // the device's zone puts "now" at about 03:00, inside the window 00:00-06:00 that a
        // begin time of 0:0 opens
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Example: at 14:xx UTC the offset is 3 - 14 = -11, giving Etc/GMT+11, which is UTC-11, so
        // local time is 03:xx; at 23:xx UTC it is -20, raised by 24 to 4, giving Etc/GMT-4 (UTC+4)
        // and again 03:xx. Etc/GMT names carry the opposite sign, hence "-" for a positive offset;
        // minutes are not adjusted, so local time lands anywhere in 03:00-03:59.
        int offset = 3 - utcHour;
        // UTC hours 16 to 23 would need offsets -13 to -20, west of the last Etc/GMT+12 zone, so a
        // day is added, turning them into +11 to +4.
        if (offset < -12) {
            offset += 24;
        }
        ShadowSystemProperties.override("persist.sys.timezone", "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset));
        app.getSharedPreferences("CommonPrefs", 0).edit().putString("beginTime", "0:0").commit();
        // room for the downloads
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void network(int type) {
        // Replaces the active network with a connected one of the given type, the only thing the
        // two tests vary.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static ArrayList<DownloadInfo> downloadsAfterRun() throws InterruptedException {
        // Looked up from MyApplication's object graph rather than constructed, so the test reads
        // the manager the app itself provides.
        MyDownloadManager downloads = ((MyApplication) RuntimeEnvironment.getApplication()).getObjectGraph().get(MyDownloadManager.class);
        Robolectric.buildService(CheckDownloadService_.class).create().startCommand(0, 1);
        ArrayList<DownloadInfo> all = downloads.getAllDownloads();
        // Up to 300 rounds of a 20 ms sleep plus a main-looper idle, about 6 s; idling runs
        // callbacks posted to the main thread in case recording a download waits on one.
        for (int i = 0; i < 300 && all.size() < CATALOG.length; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            all = downloads.getAllDownloads();
        }
        return all;
    }

    @Test
    public void onWifiStartsAutoDownloadsOfTheUpdates() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        ArrayList<DownloadInfo> all = downloadsAfterRun();
        // All five installed packages are expected back as downloads, each marked isAutoDownload;
        // the package name is the failure message.
        assertEquals(CATALOG.length, all.size());
        for (DownloadInfo info : all) {
            assertTrue(info.package_name, info.isAutoDownload);
        }
    }

    @Test
    public void offWifiStartsNone() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        // With no polling here, a fixed 500 ms wait and then a looper idle give background work a
        // chance to add downloads before the test asserts there are none.
        Robolectric.buildService(CheckDownloadService_.class).create().startCommand(0, 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        MyDownloadManager downloads = ((MyApplication) RuntimeEnvironment.getApplication()).getObjectGraph().get(MyDownloadManager.class);
        assertEquals(0, downloads.getAllDownloads().size());
    }
}
