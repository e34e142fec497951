package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.brivivan.media.UploadPath;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The camera folder, the free-name check before a copy, storage sizes and the lite login, through
 * the PC server's routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraAndCommonRoutesTest extends PcServerTestBase {

    @Test
    public void cameraListsAndSendsItsPhotos() throws Exception {
        File dir = new File(UploadPath.getCameraPath());
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "IMG_1.jpg"));
        out.write(new byte[] {1, 2, 3});
        out.close();

        JSONObject list = new JSONObject(getText("/sdctl/camera/list/"));
        assertEquals("IMG_1.jpg", list.getJSONArray("list").getJSONObject(0).getString("name"));
        assertEquals(3, get("/sdctl/camera/raw/IMG_1.jpg").body.length);
    }

    @Test
    public void checknameOffersAFreeName() throws Exception {
        File dir = context.getFilesDir();
        new File(dir, "a.txt").createNewFile();
        JSONObject r = new JSONObject(getText("/sdctl/comm/checkname/?isfile=1&objname=a.txt&d=" + enc(dir.getPath())));
        assertEquals("a(1).txt", r.getString("newname"));
    }

    @Test
    public void storageInfoAndLiteAuth() throws Exception {
        assertTrue(new JSONObject(getText("/sdctl/query/storageinfo/")).getLong("sd_size") >= 0);
        assertEquals("la_accept", new JSONObject(getText("/sdctl/comm/lite_auth/")).getString("result"));
    }

    @Test
    public void liteAuthGivesTheDevicesWifiAddress() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setInetAddress(InetAddress.getByName("10.0.0.23"));
        Shadows.shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("10.0.0.23", new JSONObject(getText("/sdctl/comm/lite_auth/")).getString("ip"));
    }
}
