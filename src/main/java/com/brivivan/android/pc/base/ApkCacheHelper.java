/*
 * Snapshots an installed package into an AppCache record: package name, label and version come
 * from PackageInfo, size, modification time and readability come from the APK file itself, and the
 * system-app and external-storage flags come from ApplicationInfo. buildAppCache is static and
 * needs no instance; the injectable constructor only lets the object graph supply the class.
 */
package com.brivivan.android.pc.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.brivivan.db.AppCache;

import java.io.File;

import javax.inject.Inject;

public class ApkCacheHelper
{
  @Inject
  public ApkCacheHelper()
  {
  }

  public static AppCache buildAppCache(PackageManager pm, PackageInfo pi)
  {
    AppCache appCache = new AppCache();
    appCache.setPackageName(pi.packageName);
    // Any exception while loading the label leaves it empty, so the rest of the record is still
    // built.
    try {
      appCache.setLabel(pi.applicationInfo.loadLabel(pm).toString());
    } catch (Exception e) {
      e.printStackTrace();
      appCache.setLabel("");
    }
    appCache.setVersionCode(pi.versionCode);
    appCache.setVersionName(pi.versionName);
    appCache.setSourceDir(pi.applicationInfo.sourceDir);

    // If the APK file is missing, java.io.File reports length and lastModified as 0 instead of
    // throwing.
    File file = new File(pi.applicationInfo.sourceDir);
    appCache.setFileSize(file.length());
    appCache.setLastModified(file.lastModified());
    appCache.setReadable(file.canRead());

    // system app (0x1) or updated system app (0x80)
    if (((pi.applicationInfo.flags & 0x80) == 0) && ((pi.applicationInfo.flags & 0x1) == 0))
    {
      appCache.setSystemApp(false);
    }
    else {
      appCache.setSystemApp(true);
    }

    // installed on external storage (0x40000), or path on the sdcard for old platforms
    if (Build.VERSION.SDK_INT > 7) {
      appCache.setOnSdcard((pi.applicationInfo.flags & 0x40000) != 0);
    }
    else {
      appCache.setOnSdcard(!(TextUtils.isEmpty(appCache.getSourceDir())) && (appCache.getSourceDir().contains("/sdcard/")));
    }
    return appCache;
  }
}
