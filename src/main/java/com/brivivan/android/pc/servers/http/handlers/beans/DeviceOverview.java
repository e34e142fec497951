/*
 * Builds a device summary: getOverview fills one reused OverviewResult with model and OS strings,
 * storage sizes, media, contact, SMS and app counts, Wi-Fi, GSM and battery state, the WebSocket
 * port and SD card paths. Size and Counts are created in the OverviewResult constructor, so they
 * are never null. Each call queries every source again, and the video, contact and SMS counts are
 * the sizes of full result lists, so a call costs as much as building those lists.
 */
package com.brivivan.android.pc.servers.http.handlers.beans;

import android.content.Context;
import android.text.TextUtils;

import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.common.ApkJSONUtils;
import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.MediaUtils$AudioUtils;
import com.brivivan.common.MediaUtils$ImagesUtils;
import com.brivivan.common.MediaUtils$VideoUtils;
import com.brivivan.common.Jsonable;
import com.brivivan.common.Network;
import com.brivivan.common.OSUtils;
import com.brivivan.common.ServerCustom;
import com.brivivan.media.image.ImageUtils;
import com.brivivan.sms.SmsStore;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceOverview {

    private OverviewResult overview = new OverviewResult();
    private Context context;

    public DeviceOverview(Context context) {
        this.context = context;
    }

    public static class OverviewResult extends Jsonable {
        public static class Size extends Jsonable {
            public long sd_size;
            public long sd_avail;
            public long sys_size;
            public long sys_avail;
            public long music;
            public long video;
            public long photo;
            public long ebook;

            public long ex_sd_size;
            public long ex_sd_avail;
        }

        public static class Counts extends Jsonable {
            public int music;
            public int video;
            public int app;
            public int contacts;
            public int sms;
            public int photo;
            public int ebook;
        }

        public String model;
        public String osversion;
        public String sdklevel;
        public Size size;
        public boolean batterycharging;
        public int battery;
        public Counts counts;
        public String wifi_name;
        public int wifi_signal;
        public int gsm_signal;
        public int support_sdcard; // 1 OK 0 no
        public String ex_sd; // 外置sd卡路径，“no”表示没有
        public String sd; // 模拟路径，“no”表示没有
        public int websocket_port;
        public int orientation;

        public OverviewResult() {
            counts = new Counts();
            size = new Size();
        }
    }

    public final OverviewResult getOverview() {
        overview.model = OSUtils.getModelString();
        overview.osversion = "Android " + android.os.Build.VERSION.RELEASE;
        // Build.VERSION.SDK holds the API level as a string, for example "19", so it is stored as
        // text.
        overview.sdklevel = android.os.Build.VERSION.SDK;

        // 容量信息
        overview.size.sd_size = OSUtils.getSDCardSize();
        overview.size.sd_avail = OSUtils.getSDCardAvailableSize();
        overview.size.sys_size = OSUtils.getSystemSize();
        overview.size.sys_avail = OSUtils.getSystemAvailableSize();
        overview.size.music = MediaUtils$AudioUtils.getAudioSumSize(context);
        overview.size.video = MediaUtils$VideoUtils.getVideoSumSize(context);
        overview.size.photo = ImageUtils.getImageSumSize(context);
        // 电子书容量
        overview.size.ebook = 0;

        // 数量信息: what the music, video, photo, contacts, SMS and (user) app pages list
        overview.counts.music = MediaUtils$AudioUtils.getAudioCount(context);
        overview.counts.video = MediaUtils$VideoUtils.getVideoList(context).size();
        overview.counts.photo = MediaUtils$ImagesUtils.getAllImageCount(context);
        overview.counts.contacts = ContactsUtils2.rawContactIds(context, null, null).size();
        overview.counts.sms = SmsStore.query(context, null, null, null).size();
        try {
            // iGetAppCount returns JSON text and only its "user" entry is kept. optInt gives 0
            // when that key is missing, and malformed JSON is caught and also yields 0.
            overview.counts.app = new JSONObject(ApkJSONUtils.iGetAppCount(context)).optInt("user");
        } catch (JSONException e) {
            overview.counts.app = 0;
        }

        // WIFI信息
        String activeNetwork = Network.getActiveNetwork(context);
        // The Wi-Fi name and signal are read only when the active network string is exactly
        // "wifi". Otherwise they are reset to "" and 0, so a value from an earlier call on this
        // reused object does not linger.
        if ("wifi".equals(activeNetwork)) {
            overview.wifi_name = Network.getWifiName(context);
            overview.wifi_signal = Network.getWifiSignalLevel(context);
        } else {
            overview.wifi_signal = 0;
            overview.wifi_name = "";
        }
        // GSM信号
        overview.gsm_signal = ServerCustom.sMoniterStateQuery.getGsmSignalLevel();

        overview.battery = ServerCustom.sMoniterStateQuery.getBatteryPercent();
        overview.batterycharging = ServerCustom.sMoniterStateQuery.isBatteryCharging();

        // SDCARD
        overview.support_sdcard = (OSUtils.isSdcardAvailable()) ? 1 : 0;

        // This is the same transferPort that LocalWsServiceModule binds the WebSocket server to,
        // so a client learns from the overview where to connect.
        overview.websocket_port = ServerConfig.getInstance().transferPort;
        // Screen
        overview.orientation = OSUtils.getOrientation(context);

        // External SD Card
        overview.ex_sd = OSUtils.getExSdcardPath(context);
        // Both sizes are measured from the raw path before it is replaced by "no" below. Moving
        // that replacement earlier would pass the literal "no" to getDirSize and
        // getDirAvailableSize.
        overview.size.ex_sd_size = OSUtils.getDirSize(overview.ex_sd);
        overview.size.ex_sd_avail = OSUtils.getDirAvailableSize(overview.ex_sd);
        if (TextUtils.isEmpty(overview.ex_sd)) {
            overview.ex_sd = "no";
        }

        // 内置卡（模拟路径）
        overview.sd = OSUtils.getSDcardPath();
        // An empty or null path becomes "no", the marker that the field comments give for a
        // missing card.
        if (TextUtils.isEmpty(overview.sd)) {
            overview.sd = "no";
        }
        return overview;
    }
}
