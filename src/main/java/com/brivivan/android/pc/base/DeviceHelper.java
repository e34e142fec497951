/*
 * Static look-ups about the device and its packages, for reports to the market and for install
 * decisions. They cover an identifier chained from IMEI, Wi-Fi MAC and ANDROID_ID; model, OS, IP
 * and screen data; installed and archive versions, labels, icons and sizes; signature and APK MD5
 * digests; and free space on external storage. Most package queries catch exceptions and return
 * "", 0 or null instead, so callers must treat those values as not found. prepareCategoryList
 * fills in null fields of market categories in place before the category screen uses them.
 */
package com.brivivan.android.pc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppCategory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.apache.log4j.Logger;

public class DeviceHelper {

    public static Logger LOG = Logger.getLogger("DeviceHelper");

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceUniqueId(Context context) {
        // Falls through the three sources in order, each tried only when the previous one gave
        // null or "".
        String id = null;

        // step1. try deviceId
        id = getDeviceId2(context);

        // step2. try mac address
        if (TextUtils.isEmpty(id)) {
            id = getMacAddress2(context);
            // This fixed address is treated like no address, so ANDROID_ID is tried next.
            if ("02:00:00:00:00:00".equals(id)) {
                id = null;
            }
        }

        // step3. try android_id
        if (TextUtils.isEmpty(id)) {
            id = getAndroidId(context);
        }

        // The chosen id, which may still be null, goes through SecurityHelper.encode before it is
        // returned.
        return SecurityHelper.encode(id);
    }

    /**
     * 获取设备唯一ID
     * <p>
     * 需要权限:READ_PHONE_STATE
     */
    public static String getDeviceId2(Context context) {
        // Can throw when the phone permission is missing; unlike the MAC look-up, nothing here
        // catches that.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getMacAddress2(Context context) {
        String macAddress = "";
        try {
            WifiManager wifMag = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifMag.getConnectionInfo();
            // Any failure, such as a null connection info, is printed and leaves "", so the caller
            // moves on to ANDROID_ID.
            macAddress = wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 设备ID
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备型号，如 Xiaomi MI 2
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 设备品牌
     */
    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /** The kind of device reported to the market: this client runs on Android. */
    public static String getDeviceType() {
        return "Android";
    }

    /** The device's Wi-Fi IPv4 address as dotted text, or "" without Wi-Fi. */
    public static String getIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        return ip == 0 ? "" : (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /**
     * 系统版本，如 2.3.2
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionName(Context context, String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                // Flag 0 asks only for the basic package info; an uninstalled package throws
                // NameNotFoundException, which gives "".
                PackageInfo pkInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return pkInfo.versionName;

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                PackageInfo pkInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return pkInfo.versionCode;
            }
        } catch (Exception e) {
        }
        // Gives 0 for an empty name, a missing package or any other failure.
        return 0;
    }

    // Names other callers use for the same look-ups.
    public static int getVersionCode(Context context, String packageName) {
        return getAppVersionCode(context, packageName);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * Counter kept per process, starting at zero.
     */
    private static final java.util.concurrent.atomic.AtomicInteger turnOnCount = new java.util.concurrent.atomic.AtomicInteger();

    // How many times auto install was turned on in this process, counting this call.
    public static String getTurnOnCount() {
        // Increments before reading, so the first call returns "1" and the second "2".
        return String.valueOf(turnOnCount.incrementAndGet());
    }

    public static String getInstalledVersionName(Context context, String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                PackageInfo pkInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return pkInfo.versionName;
            }
        } catch (Exception e) {
        }
        return "";
    }
    public static int getArchiveVersionCode(Context context, String filePath) {

        try {
            if (!TextUtils.isEmpty(filePath)) {
                PackageInfo pkInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                // getPackageArchiveInfo gives null for a file it cannot parse; the
                // NullPointerException that follows is caught and 0 returned.
                return pkInfo.versionCode;

            }
        } catch (Exception e) {
        }
        return 0;
    }

    // 尝试打开应用
    public static void launchApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();// 获得PackageManager对象
            Intent intent;
            if (!TextUtils.isEmpty(packageName)) {
                // getLaunchIntentForPackage gives null for a package with no launcher activity;
                // the failure that follows is caught and printed.
                intent = pm.getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getChannel(Context context) {
        String retval = null;
        try {
            // Concatenation with "" turns the APP_CHANNEL meta-data value, whatever its type, into
            // a String; a missing package leaves null.
            retval = "" + context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return retval;

    }

    public static String getScreenResolution(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Reported as width x height in pixels, e.g. "1080x1920", following the current
        // orientation.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static boolean hasEnoughSpace(long requireSpace) {
        StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The long cast comes before the multiply, so block count times block size cannot overflow
        // int on large storage.
        long availableSpace = (long) fs.getAvailableBlocks() * fs.getBlockSize();
        return availableSpace >= requireSpace ? true : false;
    }

    public static boolean hasQuarterSpace(long requireSpace) {
        StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long availableSpace = (long) fs.getAvailableBlocks() * fs.getBlockSize();
        // True only when requireSpace is at most a quarter of the free space: with 400 MB free,
        // 100 MB passes and 101 MB fails.
        if (0.25 * availableSpace < requireSpace) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取安装包文件的版本名
     */
    public static String getArchiveVersionName(Context context, String path) {
        String version = "";
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES; path is the apk file. An unreadable file
            // gives null info, whose NullPointerException is caught and "" returned.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 1);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
    public static boolean isSignatureMismatched(Context context, App app) {
        //签名和包名都不为空时才比较
        if (!TextUtils.isEmpty(app.latestApk.signature) && !TextUtils.isEmpty(app.packageName)) {
            // An app that is not installed gives "", which differs from any non-empty signature
            // and so counts as a mismatch.
            String localSignature = getAppSignature(context, app.packageName);

            // The installed side is the MD5 hex of the first signing certificate, so the two match
            // only if app.latestApk.signature uses the same lowercase 32-digit form.
            if (localSignature.equals(app.latestApk.signature)) {
                //签名一致
                return false;
            } else {
                //签名不一致
                return true;
            }
        }
        return false;
    }

    public static String getAppLabel(Context context, String packageName) {
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            name = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 获得程序图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Stays null when the package is not installed.
            icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    public static long getApkFileSize(Context context, String packageName) {
        long fileSize = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            // sourceDir is the installed APK path; its length is the file size in bytes, or 0 if
            // the file cannot be read.
            String sourceDir = packageInfo.applicationInfo.sourceDir;
            File file = new File(sourceDir);
            fileSize = file.length();
        }

        return fileSize;
    }

    public static String getAppSignature(Context ctx, String pkgName) {
        String signature = "";
        PackageInfo pkgInfo = null;
        PackageManager pm = ctx.getPackageManager();
        try {
            pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != pkgInfo) {
            // Only the first signature is hashed; any others are ignored.
            byte[] signatureBytes = pkgInfo.signatures[0].toByteArray();
            signature = md5Hex(signatureBytes);
        }
        return signature;
    }

    private static String md5Hex(byte[] data) {
        String r = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(data);
            byte[] hashValue = messageDigest.digest();
            StringBuilder sig = new StringBuilder();
            for (byte aHashValue : hashValue) {
                // Masking with 0xFF turns a negative byte into 0 to 255, and a one-digit result
                // gets a leading zero, so 0x0A becomes "0a" and the digest always yields 32
                // characters.
                String hex = Integer.toHexString(0xFF & aHashValue);
                if (hex.length() == 1) {
                    sig.append('0').append(hex);
                } else {
                    sig.append(hex);
                }
            }
            r = sig.toString();
        } catch (NoSuchAlgorithmException bug) {
        }
        return r;
    }

    private static String toHex(byte[] data) {
        StringBuilder sig = new StringBuilder();
        for (byte aData : data) {
            // Same two-digit padding as md5Hex, applied without hashing.
            String hex = Integer.toHexString(0xFF & aData);
            if (hex.length() == 1) {
                sig.append('0').append(hex);
            } else {
                sig.append(hex);
            }
        }
        return sig.toString();
    }
    public static String getApkMd5(Context context, String pkgName) {
        String res = "";
        int BUFFER = 8192;
        FileInputStream fis = null;
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(pkgName, 0);
            File file = new File(info.sourceDir);
            MessageDigest MD5 = MessageDigest.getInstance("MD5");

            fis = new FileInputStream(file);

            int n = 0;
            byte[] buffer = new byte[BUFFER];
            // read returns -1 at end of file, ending the loop; the file is hashed in 8192-byte
            // chunks, so the APK is never loaded whole.
            while ((n = fis.read(buffer)) > 0) {
                MD5.update(buffer, 0, n);
            }
            byte[] md5Bytes = MD5.digest();

            // BigInteger with signum 1 reads the digest as positive, but toString(16) drops
            // leading zeros; %32s pads on the left with spaces, which replace turns into zeros,
            // restoring all 32 digits.
            res = String.format("%32s", (new BigInteger(1, md5Bytes).toString(16))).replace(' ', '0').toLowerCase(Locale.US);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Readies the parent categories that the market sent for the category screen's item views:
     * drops empty entries, gives a missing name "" (the row renders it as HTML) and missing
     * sub-category lists empty ones, and mirrors the sub-category names into subCategory, which the
     * older category item views read.
     */
    public static void prepareCategoryList(ArrayList<AppCategory> categories) {
        if (categories == null) {
            return;
        }
        // Iterator.remove deletes null entries during the loop without a
        // ConcurrentModificationException.
        for (Iterator<AppCategory> it = categories.iterator(); it.hasNext(); ) {
            AppCategory category = it.next();
            if (category == null) {
                it.remove();
                continue;
            }
            if (category.name == null) {
                category.name = "";
            }
            if (category.sonList == null) {
                category.sonList = new ArrayList<String>();
            }
            if (category.sonMap == null) {
                category.sonMap = new ArrayList<java.util.Map<String, Object>>();
            }
            if (category.subCategory == null || category.subCategory.isEmpty()) {
                // A new list copied from sonList, so later changes to sonList do not show in
                // subCategory; a non-empty subCategory is kept as sent.
                category.subCategory = new ArrayList<String>(category.sonList);
            }
        }
    }

}
