/*
 * Wraps PackageManager calls for the PC server: reading an APK file's package name, getting an
 * installed app's icon as bytes, and starting the system uninstall screen, each answering null or
 * false instead of throwing.
 */
package com.brivivan.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.brivivan.media.image.ImageUtils;

/**
 * Installed apps and APK files, for the PC server.
 */
public class ApkUtils {

    /** The package name that the APK file declares, or null if it is no readable APK. */
    public static String getApkPackageName(Context context, String apkPath) {
        try {
            // Flags 0 reads only basic manifest fields; any failure while parsing the file also
            // gives null.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            return info == null ? null : info.packageName;
        } catch (Exception e) {
            return null;
        }
    }

    /** The installed app's icon as PNG bytes, or null when the app is not installed. */
    public static byte[] getAppIcon(Context context, String packageName) {
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
            return icon == null ? null : ImageUtils.drawableToBytes(icon);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Asks the system to uninstall the package (the user confirms on the phone). False when the
     * package is not installed or no uninstaller answers.
     */
    public static boolean uninstall(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            // Checks first that the package is installed, so an unknown name answers false instead
            // of opening the uninstaller.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
            // The context need not be an Activity, and starting an activity from another kind of
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // True means only that the request was handed to the system; the user may still cancel
            // it.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
