/*
 * Collects device facts for the PC server: model, storage sizes, memory, screen, kernel,
 * processor, radio, serial and telephony ids. Every getter absorbs its own failures and falls back
 * to an empty string, zero or a coarser source, so callers get a value rather than an exception.
 * Storage figures go through getDirSize and getDirAvailableSize, which prefer StatFs block counts
 * and fall back to File space queries, and getStorageJsonString gathers them into one JSON text.
 * runInMainThread owns the only shared state, a lazily created main-looper Handler.
 */
package com.brivivan.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facts of the device (model, storage, screen, telephony) for the PC server.
 */
public class OSUtils {
    /**
     * These are this class's own codes returned by getOrientation, not the platform's
     * Configuration constants.
     */
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT = 2;

    private static Handler sMainHandler;

    /**
     * On the main thread the runnable runs at once, before this returns; from any other thread it
     * is only queued and runs later.
     */
    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // The lock keeps two background threads from creating the shared Handler twice.
        synchronized (OSUtils.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(runnable);
    }

    public static String getModelString() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Avoids repeating the maker: manufacturer Acme with model Acme X1 gives Acme X1, and with
        // model X1 also gives Acme X1. An empty manufacturer always matches, so the model alone is
        // returned.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }

    // ------------------------------------------------------------ storage

    public static boolean isSdcardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDcardPath() {
        if (!isSdcardAvailable()) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The path of a removable card besides the primary storage, or "" when there is none. */
    public static String getExSdcardPath(Context context) {
        String path = ExternalSDPath.getInstance(context).get();
        return path == null ? "" : path;
    }

    public static long getDirSize(String dir) {
        // An empty or missing path gives 0, which is how getStorageJsonString reports sizes for an
        // absent extra card.
        if (TextUtils.isEmpty(dir) || !new File(dir).exists()) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(dir);
            // Total bytes are block count times block size, both as long so large volumes do not
            // overflow.
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return new File(dir).getTotalSpace();
        }
    }

    public static long getDirAvailableSize(String dir) {
        if (TextUtils.isEmpty(dir) || !new File(dir).exists()) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(dir);
            // Available blocks count what apps may use, and the getUsableSpace fallback measures
            // the same thing.
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return new File(dir).getUsableSpace();
        }
    }

    /** 1 when files can be written into dir, else 0. */
    public static int getDirSupport(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return 0;
        }
        // A missing path or a plain file gives 0 just as a read-only directory does; only an
        // existing writable directory gives 1.
        File f = new File(FileUtils.netPathToLocalPath(dir));
        return f.isDirectory() && f.canWrite() ? 1 : 0;
    }

    public static long getSDCardSize() {
        return isSdcardAvailable() ? getDirSize(getSDcardPath()) : 0;
    }

    public static long getSDCardAvailableSize() {
        return isSdcardAvailable() ? getDirAvailableSize(getSDcardPath()) : 0;
    }

    public static long getSystemSize() {
        return getDirSize(Environment.getDataDirectory().getAbsolutePath());
    }

    public static long getSystemAvailableSize() {
        return getDirAvailableSize(Environment.getDataDirectory().getAbsolutePath());
    }

    public static String getStorageJsonString(Context context) {
        try {
            JSONObject o = new JSONObject();
            o.put("sd_size", getSDCardSize());
            o.put("sd_avail", getSDCardAvailableSize());
            o.put("sys_size", getSystemSize());
            o.put("sys_avail", getSystemAvailableSize());
            String ex = getExSdcardPath(context);
            // With no extra card, ex_sd is "no" and both ex_sd sizes are 0, since the size helpers
            // return 0 for an empty path.
            o.put("ex_sd", TextUtils.isEmpty(ex) ? "no" : ex);
            o.put("ex_sd_size", getDirSize(ex));
            o.put("ex_sd_avail", getDirAvailableSize(ex));
            return o.toString();
        } catch (JSONException e) {
            // Only a put failure lands here; the client then gets an empty JSON object.
            return "{}";
        }
    }

    public static long getMemAvailable(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The call fills availMem in place; with no ActivityManager the method returns 0 instead.
        am.getMemoryInfo(info);
        return info.availMem;
    }

    // ------------------------------------------------------------ screen

    public static int getOrientation(Context context) {
        int o = context.getResources().getConfiguration().orientation;
        // Anything not landscape, including an undefined or square configuration, maps to
        // portrait.
        return o == Configuration.ORIENTATION_LANDSCAPE ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes first in the current orientation, e.g. 1080*1920 in portrait and 1920*1080
        // in landscape.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    // ------------------------------------------------------------ system

    private static String readFirstLine(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }

    public static String getOSKernel() {
        // The /proc/version fallback returns that file's whole first line, a longer text than
        // os.version gives.
        String v = System.getProperty("os.version");
        if (TextUtils.isEmpty(v)) {
            v = readFirstLine("/proc/version");
        }
        return v == null ? "" : v;
    }

    public static String getOSProcessor() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                String l = line.toLowerCase();
                // A processor line holding only a core number, e.g. processor : 0, is skipped; one
                // holding a name, e.g. Processor : ARMv7 Processor rev 1, is returned.
                if (l.startsWith("processor") && line.contains(":") && !line.split(":")[1].trim().matches("\\d+")) {
                    return line.split(":", 2)[1].trim();
                }
                if (l.startsWith("model name") || l.startsWith("hardware")) {
                    // Otherwise the first model name or hardware line wins. A matching line with
                    // no colon throws and ends the scan, so the Build.HARDWARE fallback applies.
                    return line.split(":", 2)[1].trim();
                }
            }
        } catch (Exception e) {
            // fall through
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }

    public static String getOSBaseband() {
        try {
            String radio = Build.getRadioVersion();
            return radio == null ? "" : radio;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPhoneSerialNum() {
        try {
            // Build.getSerial needs a permission from API 26 on; when it throws, the older
            // Build.SERIAL field is returned instead.
            String s = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
            return s == null ? "" : s;
        } catch (Exception e) {
            return Build.SERIAL == null ? "" : Build.SERIAL;
        }
    }

    /** Operator name, subscriber id and device id ("" for what can't be read). */
    public static String[] getTelInfo(Context context) {
        String[] info = {"", "", ""};
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Each id is read in its own try, so a missing permission for one still lets the
                // others through; the unreadable ones stay empty.
                info[0] = nonNull(tm.getNetworkOperatorName());
                try {
                    info[1] = nonNull(tm.getSubscriberId());
                } catch (Exception e) {
                    // no permission
                }
                try {
                    info[2] = nonNull(tm.getDeviceId());
                } catch (Exception e) {
                    // no permission
                }
            }
        } catch (Exception e) {
            // nothing
        }
        return info;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** 1 when the device has su, else 0. */
    public static int haveRootNew() {
        return CmdUtils.hasRoot() ? 1 : 0;
    }

    @SuppressWarnings("deprecation")
    public static boolean isAllowInstallNonMarketApps(Context context) {
        // canRequestPackageInstalls answers only apps that target 26 or later; the platform keeps
        // the old setting for the others.
        if (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }
}
