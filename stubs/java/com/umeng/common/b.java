// Stand-in for com.umeng.common.b, the device-information helper of the Umeng SDK (its own jar
// ships it under this short name), which no registry serves. Only the members that the project
// calls. Each value is read from the device and the app; nothing is sent anywhere.
package com.umeng.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

/** Device and app facts; "Unknown" (or "") where the device does not tell. */
public final class b {
    private static final String UNKNOWN = "Unknown";

    private b() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through
        }
        return UNKNOWN;
    }

    /** The app's version code, as text. */
    public static String a(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? UNKNOWN : String.valueOf(info.versionCode);
    }

    /** The app's version name. */
    public static String b(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? UNKNOWN : info.versionName;
    }

    /** The device id: the Android id, or "" when there is none. */
    public static String c(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** MD5 of the device id, in lower-case hex. */
    public static String d(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(c(context).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    /** The mobile network operator's name. */
    public static String e(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null || name.isEmpty() ? UNKNOWN : name;
    }

    /** Network access: {"Wi-Fi" or "2G/3G" or UNKNOWN, subtype name}. */
    public static String[] f(Context context) {
        String[] access = {UNKNOWN, UNKNOWN};
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            access[0] = info.getType() == ConnectivityManager.TYPE_WIFI ? "Wi-Fi" : "2G/3G";
            if (info.getSubtypeName() != null && !info.getSubtypeName().isEmpty()) {
                access[1] = info.getSubtypeName();
            }
        }
        return access;
    }

    /** The time zone's raw offset from UTC in hours. */
    public static int h(Context context) {
        return TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
    }

    /** {country, language} of the current locale. */
    public static String[] i(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return new String[] {locale.getCountry(), locale.getLanguage()};
    }

    /** The app key: the UMENG_APPKEY meta-data of the manifest. */
    public static String j(Context context) {
        return metaData(context, "UMENG_APPKEY");
    }

    /** Screen resolution as "height*width" in pixels. */
    public static String k(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    /** The channel: the UMENG_CHANNEL meta-data of the manifest. */
    public static String l(Context context) {
        return metaData(context, "UMENG_CHANNEL");
    }

    /** The app's package name. */
    public static String m(Context context) {
        return context.getPackageName();
    }

    /** The CPU's ABI. */
    public static String a() {
        return Build.CPU_ABI;
    }
}
