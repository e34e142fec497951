/*
 * Checks the app routes over HTTP. Three packages are installed through the Robolectric package
 * manager shadow, and ApkCacheManager is started so it fills the app cache. The tests then read
 * and act on that cache through list, search, count, export, uninstall and install. The object
 * graph is created once per test instance, so the manager started in cacheApps and the graph the
 * server uses share one singleton DAO. Request helpers, context and enc come from
 * PcServerTestBase.
 */
package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import android.os.Environment;

import com.brivivan.android.pc.BaseModule;
import com.brivivan.android.pc.ConfigModule;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.android.pc.storage.StorageModule;

import dagger.ObjectGraph;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app list, search, count, export, uninstall and install routes (Appv2Handler), over the app
 * cache that ApkCacheManager fills from the package manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppsRoutesTest extends PcServerTestBase {

    /**
     * Set on the first objectGraph() call and returned unchanged after that, so every caller gets
     * the same graph and the same AppCacheDao.
     */
    private ObjectGraph graph;
    /**
     * The bytes written as the game's apk; the export test compares the downloaded body against
     * them.
     */
    private byte[] gameApk;

    @Override
    protected ObjectGraph objectGraph() {
        if (graph == null) {
            graph = ObjectGraph.create(new AppCacheTestModule(), new StorageModule(RuntimeEnvironment.getApplication()),
                    new BaseModule(), new ConfigModule());
        }
        return graph;
    }

    /**
     * Writes the bytes to <package>.apk in the cache dir and registers a PackageInfo whose
     * sourceDir points there, so exporting the package reads back exactly these bytes. Every
     * package gets version code 3 and version name "1.3".
     */
    private void install(String packageName, String label, boolean system, byte[] apk) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File file = new File(c.getCacheDir(), packageName + ".apk");
        FileOutputStream out = new FileOutputStream(file);
        out.write(apk);
        out.close();
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.versionCode = 3;
        pi.versionName = "1.3";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.sourceDir = file.getPath();
        pi.applicationInfo.nonLocalizedLabel = label;
        // The tests below rely on this flag to keep "System Thing" out of the user-only list and
        // inside the sys count.
        pi.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(c.getPackageManager()).installPackage(pi);
    }

    private void cacheApps() throws Exception {
        gameApk = "PK fake apk bytes".getBytes("UTF-8");
        install("com.example.game", "Space Game", false, gameApk);
        install("com.example.notes", "Notes", false, new byte[] {1, 2, 3});
        install("com.example.sys", "System Thing", true, new byte[] {4});
        // Taken from the shared graph, so the cache it fills is the one the handlers query.
        ApkCacheManager manager = objectGraph().get(ApkCacheManager.class);
        manager.startCaching();
        // Polls at most 300 times, 50 ms apart, which is roughly 15 seconds. Each round idles the
        // main looper so work posted there can run. If isDone never turns true, the assert below
        // fails.
        for (int i = 0; i < 300 && !manager.isDone(); i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertTrue("the app cache was filled", manager.isDone());
    }

    @Test
    public void listSearchAndCount() throws Exception {
        cacheApps();
        // Other packages may be listed too, so the loop checks only that the game is present and
        // the system app is absent.
        JSONObject list = new JSONObject(getText("/sdctl/app/list/?sort=1&order=1"));
        JSONArray apps = list.getJSONArray("list");
        boolean game = false;
        for (int i = 0; i < apps.length(); i++) {
            String name = apps.getJSONObject(i).getString("name");
            assertTrue("user apps only", !name.equals("System Thing"));
            game |= name.equals("Space Game");
        }
        assertTrue(game);

        // The key is lower case yet matches "Space Game", and with apktype=1 the count is exactly
        // one.
        JSONObject found = new JSONObject(getText("/sdctl/app/search/?key=space&apktype=1"));
        assertEquals(1, found.getInt("count"));
        assertEquals("Space Game", found.getJSONArray("list").getJSONObject(0).getString("name"));

        JSONObject count = new JSONObject(getText("/sdctl/app/count/"));
        // These are lower bounds, because the Robolectric package manager may hold packages
        // besides the three installed here.
        assertTrue(count.getLong("sys") >= 1);
        assertTrue(count.getLong("user") >= 2);
    }

    @Test
    public void searchOfAllAppsFindsSystemApps() throws Exception {
        cacheApps();
        // With apktype=2 the search also covers system packages, so "thing" finds the system app
        // that apktype=1 leaves out.
        JSONObject found = new JSONObject(getText("/sdctl/app/search/?key=thing&apktype=2"));
        assertEquals(1, found.getInt("count"));
        assertEquals("System Thing", found.getJSONArray("list").getJSONObject(0).getString("name"));
    }

    @Test
    public void exportSendsTheApkAndUninstallAsksTheSystem() throws Exception {
        cacheApps();
        // The export answers 200 with the raw apk bytes, and the attachment name is the label plus
        // ".apk".
        Reply r = get("/sdctl/app/export/com.example.game");
        assertEquals(200, r.status);
        assertArrayEquals(gameApk, r.body);
        assertTrue(r.conn.getHeaderField("Content-Disposition").contains("Space Game.apk"));

        JSONObject un = new JSONObject(getText("/sdctl/app/uninstall/com.example.game"));
        // The uninstall answers code 2 and only starts an ACTION_DELETE activity for the package
        // URI; the shadow application records that intent, so it can be read back here.
        assertEquals(2, un.getInt("code"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.game", started.getDataString());
    }

    @Test
    public void exportOfUnknownAppIsAnError() throws Exception {
        // cacheApps is not called here, so no package is known and the reply is a JSON err
        // message.
        JSONObject r = new JSONObject(getText("/sdctl/app/export/com.example.none"));
        assertEquals("App is not existed", r.getString("err"));
    }

    @Test
    public void installAppHandsTheApkToTheRootInstall() throws Exception {
        // a real apk: the app's own packaged resources, on the sdcard
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/tui.apk");
        apk.getParentFile().mkdirs();
        // The app's own packaged resources give a real apk to install.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        // Both su and the pm beside it must be executable, since the install runs them as
        // programs.
        File su = new File("stubs/root/su").getAbsoluteFile();
        su.setExecutable(true);
        new File(su.getParentFile(), "pm").setExecutable(true);
        // a root log of this test's own: the stand-in's default log is shared with the other test JVMs
        File rootLog = new File(context.getCacheDir(), "root.log");
        // The "stubs.su" property holds the command line run as su, and env points STUBS_ROOT_LOG
        // at this test's own log so the pm call can be read back.
        System.setProperty("stubs.su", "env STUBS_ROOT_LOG=" + rootLog + " " + su.getPath());
        // Reads the root-install flag that the install task sets once it sees pm succeed.
        CommonPrefsHelper prefs = new CommonPrefsHelper();
        try {
            JSONObject r = new JSONObject(getText("/sdctl/app/installapp/?file=" + enc("/sdcard/Download/tui.apk")));
            // Code 2 comes back before the install has run, which is why the loop below waits for
            // the log and the flag.
            assertEquals(2, r.getInt("code"));
            String log = "";
            // until pm installed the apk and the install task, having seen it succeed, marked root install as working
            for (int i = 0; i < 300 && !(log.contains("pm install -r " + apk.getPath()) && prefs.isRootInstall(context)); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                // The whole log is read again each round; until its first write it counts as
                // empty.
                log = rootLog.exists() ? new String(Files.readAllBytes(rootLog.toPath()), StandardCharsets.UTF_8) : "";
            }
            assertTrue(log, log.contains("pm install -r " + apk.getPath()));
            assertTrue(prefs.isRootInstall(context));
        } finally {
            // Cleared in finally so that a failing assert does not leave the su command set for
            // later tests in the same JVM.
            System.clearProperty("stubs.su");
        }
        JSONObject missing = new JSONObject(getText("/sdctl/app/installapp/?file=" + enc("/sdcard/none.apk")));
        // A path with no file answers code 0. This runs after the property is cleared, so no root
        // command is involved.
        assertEquals(0, missing.getInt("code"));
    }
}
