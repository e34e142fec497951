/*
 * Collects a detailed snapshot of the device: getDeviceInfo fills a DeviceInfoResult from OSUtils,
 * Network, CmdUtils, the battery receiver, secure settings and the package manager. The result
 * object is created once per DeviceDetailInfo and refilled in place on every call. A caller
 * holding an earlier return therefore sees it change on the next call.
 */
package com.brivivan.android.pc.servers.http.handlers.beans;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.brivivan.android.pc.servers.event.observers.BatteryReceiver;
import com.brivivan.common.CmdUtils;
import com.brivivan.common.Jsonable;
import com.brivivan.common.Network;
import com.brivivan.common.OSUtils;

public class DeviceDetailInfo {

    private DeviceInfoResult deviceInfo = new DeviceInfoResult();
    public Context context;

    public DeviceDetailInfo(Context context) {
        this.context = context;
    }

    public static class DeviceInfoResult extends Jsonable {
        public String model;
        public int battery;
        public String osversion;
        public boolean rooted;
        public long memory;
        public String processor;
        public String phone_resolution;
        public String kernel_version;
        public String baseband_version;
        public String network_type;
        public String operator;
        public String imsi;
        public String imei;
        public String serial_number;
        public String mac_address;
        public String android_id;
        public int version_code;
        public String version_name;
    }

    public final DeviceInfoResult getDeviceInfo() {
        deviceInfo.model = OSUtils.getModelString();
        deviceInfo.battery = BatteryReceiver.getBatteryLevel();
        deviceInfo.osversion = "Android " + android.os.Build.VERSION.RELEASE;
        deviceInfo.rooted = CmdUtils.hasRoot();
        deviceInfo.memory = OSUtils.getMemAvailable(context);
        deviceInfo.processor = OSUtils.getOSProcessor();
        deviceInfo.phone_resolution = OSUtils.getResolution(context);
        deviceInfo.kernel_version = OSUtils.getOSKernel();
        deviceInfo.baseband_version = OSUtils.getOSBaseband();
        deviceInfo.network_type = Network.getActiveNetwork(context);
        // The array is read by position: index 0 is the operator, 1 the IMSI and 2 the IMEI.
        // getTelInfo must return at least three entries, or the reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] telinfo = OSUtils.getTelInfo(context);
        deviceInfo.operator = telinfo[0];
        deviceInfo.imsi = telinfo[1];
        deviceInfo.imei = telinfo[2];
        deviceInfo.serial_number = OSUtils.getPhoneSerialNum();
        deviceInfo.mac_address = Network.getWifiMacAddress(context);
        deviceInfo.android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Reports this app's own version. If the package lookup fails, the exception is swallowed
        // and version_code and version_name keep whatever they held before, which is 0 and null on
        // the first call.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            deviceInfo.version_code = pi.versionCode;
            deviceInfo.version_name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return deviceInfo;
    }
}
