/*
 * Checks the device overview and detail routes, ping and the clipboard. The overview counts come
 * from content providers and the package manager, so that test seeds a known number of media rows,
 * one raw contact, two SMS rows and one package before it asks. The graph holds only
 * AppCacheTestModule.
 */
package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.brivivan.common.Base64Utils;

import dagger.ObjectGraph;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Device overview and detail info, ping, and the clipboard, through the PC server's routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceAndClipboardTest extends PcServerTestBase {

    /**
     * Creates a new graph of just AppCacheTestModule on each call.
     */
    @Override
    protected ObjectGraph objectGraph() {
        return ObjectGraph.create(new AppCacheTestModule());
    }

    /**
     * Writes a 3-byte file under external storage and inserts a MediaStore row with its _data path
     * and _size, so each call adds one item to the matching count.
     */
    private void addMedia(Uri uri, String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[] {1, 2, 3});
        out.close();
        ContentValues cv = new ContentValues();
        cv.put("_data", f.getAbsolutePath());
        cv.put("_size", f.length());
        context.getContentResolver().insert(uri, cv);
    }

    @Test
    public void deviceOverviewAndDetailInfo() throws Exception {
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/a.mp3");
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/p1.jpg");
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/p2.jpg");
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/v.mp4");
        // An empty raw contact is enough to make the contacts count 1.
        context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        ContentValues sms = new ContentValues();
        sms.put("address", "5550001");
        sms.put("body", "hi");
        context.getContentResolver().insert(Uri.parse("content://sms"), sms);
        // The same values are inserted twice, so two SMS rows give an sms count of 2.
        context.getContentResolver().insert(Uri.parse("content://sms"), sms);
        // The user-app count is read before the install, so the expected app count is this
        // baseline plus one, whatever packages Robolectric already holds.
        int userApps = new JSONObject(com.brivivan.common.ApkJSONUtils.iGetAppCount(context)).getInt("user");
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.user";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        // The package has no flags, so it counts as a user app.
        Shadows.shadowOf(context.getPackageManager()).installPackage(pi);

        JSONObject overview = new JSONObject(getText("/sdctl/device/overview/"));
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, overview.getString("osversion"));
        assertTrue(overview.has("size"));
        assertTrue(overview.getJSONObject("size").getLong("sd_size") >= 0);
        JSONObject counts = overview.getJSONObject("counts");
        assertEquals(1, counts.getInt("music"));
        assertEquals(2, counts.getInt("photo"));
        assertEquals(1, counts.getInt("video"));
        assertEquals(1, counts.getInt("contacts"));
        assertEquals(2, counts.getInt("sms"));
        assertEquals(userApps + 1, counts.getInt("app"));

        JSONObject detail = new JSONObject(getText("/sdctl/device/detailinfo/"));
        assertEquals(overview.getString("model"), detail.getString("model"));
        // version_code must equal the versionCode the package manager reports for the running
        // package.
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        assertEquals(versionCode, detail.getInt("version_code"));
        assertTrue(detail.has("phone_resolution"));
    }

    @Test
    public void pingAnswersOk() throws Exception {
        assertEquals(1, new JSONObject(getText("/sdctl/comm/ping/")).getInt("code"));
    }

    @Test
    public void clipboardSetThenGet() throws Exception {
        String text = "Hello, PC ünïcode";
        // The text is Base64-encoded with Base64Utils.AD and then URL-encoded. A result of "0" and
        // the clipboard holding the original text, non-ASCII characters included, show the route
        // decodes both layers. The get route then returns the same plain text.
        JSONObject set = new JSONObject(getText("/sdctl/comm/clipboard/set?content=" + enc(Base64Utils.AD.encode(text))));
        assertEquals("0", set.getString("result"));
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());

        JSONObject got = new JSONObject(getText("/sdctl/comm/clipboard/get"));
        assertEquals(text, got.getString("result"));
    }

    @Test
    public void clipboardSetWithoutContentIsAnError() throws Exception {
        JSONObject r = new JSONObject(getText("/sdctl/comm/clipboard/set"));
        // With no content parameter, the set route answers with this err message instead of
        // changing the clipboard.
        assertEquals("set clipboard content null", r.getString("err"));
    }
}
