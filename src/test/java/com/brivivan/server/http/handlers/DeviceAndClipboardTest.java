package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.brivivan.common.Base64Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Device overview and detail info, ping, and the clipboard, through the PC server's routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceAndClipboardTest extends PcServerTestBase {

    @Test
    public void deviceOverviewAndDetailInfo() throws Exception {
        JSONObject overview = new JSONObject(getText("/sdctl/device/overview/"));
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, overview.getString("osversion"));
        assertTrue(overview.has("size"));
        assertTrue(overview.getJSONObject("size").getLong("sd_size") >= 0);
        assertTrue(overview.has("counts"));

        JSONObject detail = new JSONObject(getText("/sdctl/device/detailinfo/"));
        assertEquals(overview.getString("model"), detail.getString("model"));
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
        assertEquals("set clipboard content null", r.getString("err"));
    }
}
