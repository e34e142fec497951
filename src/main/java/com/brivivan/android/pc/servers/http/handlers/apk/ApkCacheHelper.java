/*
 * Builds an AppCache record for one installed package from PackageManager data and the package's
 * file on disk. buildAppCache is static, so the injectable instance holds no state, and
 * ApkCacheManager calls the method directly.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.brivivan.db.AppCache;

import java.io.File;

import javax.inject.Inject;


public class ApkCacheHelper {
    @Inject
    public ApkCacheHelper() {
    }

    public static AppCache buildAppCache(PackageManager packageManager, PackageInfo packageInfo) {
        AppCache cache = new AppCache();
        cache.setPackageName(packageInfo.packageName);
        // If the label cannot be loaded, the error is printed and the name is stored as blank, so
        // the record is still built.
        try {
            cache.setName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
        } catch (Exception e) {
            e.printStackTrace();
            cache.setName("");
        }
        cache.setVersionCode(Integer.valueOf(packageInfo.versionCode));
        cache.setVersionName(packageInfo.versionName);
        cache.setSourceDir(packageInfo.applicationInfo.sourceDir);

        // calculate size
        File f = new File(packageInfo.applicationInfo.sourceDir);
        // Size, time and readability come from the file at sourceDir; File gives 0 and false when
        // that file is missing.
        cache.setSize(f.length());
        cache.setLastModified(f.lastModified());
        cache.setCanRead(f.canRead());

        // Updated system apps count as system apps too.
        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            cache.setSystemApp(true);
        } else {
            cache.setSystemApp(false);
        }

        boolean cardInstall = false;
        // Above API 7 the external-storage flag decides; on older releases the stored source path
        // is searched for "/sdcard/".
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            boolean installLocationZero = (ApplicationInfo.FLAG_EXTERNAL_STORAGE & packageInfo.applicationInfo.flags) != 0;
            cardInstall = installLocationZero;
        } else {
            String publicSourceDir = cache.getSourceDir();
            cardInstall = !TextUtils.isEmpty(publicSourceDir) && publicSourceDir.contains("/sdcard/");
        }
        cache.setOnSdcard(cardInstall);
        return cache;

    }
}
