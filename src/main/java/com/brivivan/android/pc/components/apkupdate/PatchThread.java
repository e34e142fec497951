/*
 * A Runnable that rebuilds a full APK from a downloaded patch and reports back through a Handler.
 * context must be injected and setDownloadInfo and setHandler called before run. Without the info
 * or the handler, run returns and sends nothing. On success run deletes the patch and rewrites the
 * same DownloadInfo in place: local_path, downloadApkName and isPatch. Whatever happens after that
 * first check, exactly one message is sent.
 */
package com.brivivan.android.pc.components.apkupdate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.io.File;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Turns a downloaded incremental patch into the new APK: the installed APK of the package plus the
 * patch (bsdiff) go through libapkpatch, the new APK is written beside the patch, and the handler
 * gets a message whose data holds the DownloadInfo under "downloadInfo" and whose arg1 is 0 on
 * success (local_path then names the new APK) or -1 on failure.
 */
public class PatchThread implements Runnable {
    public static final Logger log = Logger.getLogger("PatchThread");

    static {
        // MyApplication loads the library too; loading it twice is harmless.
        System.loadLibrary("apkpatch");
    }

    @Inject
    public Context context;

    private DownloadInfo downloadInfo;
    private Handler handler;

    @Inject
    public PatchThread() {
    }

    /** Writes newApkPath from oldApkPath and patchPath; 0 on success, a negative code on failure. */
    public static native int applyPatch(String oldApkPath, String newApkPath, String patchPath);

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** The APK the package is installed from, or null when it is not installed. */
    private String installedApkPath(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // sourceDir is the path of the installed APK file.
            return info.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not installed, run gets null and skips patching.
            return null;
        }
    }

    /**
     * "/sd/app.patch" becomes "/sd/app.apk"; a path without that suffix just gets ".apk" added, so
     * "/sd/app.bin" becomes "/sd/app.bin.apk".
     */
    static String newApkPathFor(String patchPath) {
        if (patchPath.endsWith(".patch")) {
            return patchPath.substring(0, patchPath.length() - ".patch".length()) + ".apk";
        }
        return patchPath + ".apk";
    }

    @Override
    public void run() {
        // The fields are read once into locals, so setters called while run is working do not
        // change this run.
        DownloadInfo info = downloadInfo;
        Handler target = handler;
        if (info == null || target == null) {
            return;
        }
        int result = -1;
        try {
            String patchPath = info.local_path;
            String oldApk = TextUtils.isEmpty(info.package_name) ? null : installedApkPath(info.package_name);
            // The native code is only called when the patch and the installed APK both exist as
            // regular files.
            if (!TextUtils.isEmpty(patchPath) && new File(patchPath).isFile() && oldApk != null && new File(oldApk).isFile()) {
                String newApk = newApkPathFor(patchPath);
                int rc = applyPatch(oldApk, newApk, patchPath);
                log.info("patch " + patchPath + " -> " + newApk + ": " + rc);
                // Success needs both a 0 return code and the output file actually being there.
                if (rc == 0 && new File(newApk).isFile()) {
                    // The patch is deleted only after the new APK exists, so a failure never loses
                    // both files.
                    new File(patchPath).delete();
                    info.local_path = newApk;
                    if (!TextUtils.isEmpty(info.downloadApkName) && info.downloadApkName.endsWith(".patch")) {
                        // Keeps only the part after the last '/', so "dl/app.patch" becomes
                        // "app.apk"; with no '/', lastIndexOf returns -1 and the whole name is
                        // kept.
                        info.downloadApkName = newApkPathFor(info.downloadApkName).substring(
                                newApkPathFor(info.downloadApkName).lastIndexOf('/') + 1);
                    }
                    info.isPatch = false;
                    result = 0;
                } else {
                    // Any partial output is removed on failure; the patch stays for a retry.
                    new File(newApk).delete();
                }
            } else {
                log.info("patch not applied: patch " + patchPath + ", installed apk " + oldApk);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            result = -1;
        }
        Message message = target.obtainMessage();
        message.arg1 = result;
        Bundle data = new Bundle();
        // The same, possibly updated, DownloadInfo object is sent back under "downloadInfo".
        data.putSerializable("downloadInfo", info);
        message.setData(data);
        target.sendMessage(message);
    }
}
