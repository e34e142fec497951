/*
 * Holds one installed app's details as a Jsonable bean. fromAppCache fills every field from an
 * AppCache row: it turns the raw size and date into display strings, and turns the exportable and
 * system-app flags into the int codes declared at the top.
 */
package com.brivivan.android.pc.servers.http.handlers.beans;

import com.brivivan.common.FormatsUtils;
import com.brivivan.common.Jsonable;
import com.brivivan.db.AppCache;

public class AppInfo extends Jsonable {
    public static final int APK_TYPE_SYS = 0;
    public static final int APK_TYPE_USR = 1;
    public static final int APK_TYPE_ALL = 2;
    public static final int EXPORT_NON = 0;
    public static final int EXPORT_OK = 1;
    public String id;
    public String name;
    public String size; // FormatsUtils.formatFileSize
    public int vcode;
    public int exp = EXPORT_OK; // 是否允许导出 1 允许, 0 不允许
    public String vname;
    public String date; // FormatsUtils.formateDate
    public boolean on_sdcard = false;
    public int apktype = APK_TYPE_USR;

    public void fromAppCache(AppCache appCache) {
        this.id = appCache.getId();
        this.name = appCache.getName();
        this.size = FormatsUtils.formatFileSize(appCache.getSize());
        this.date = FormatsUtils.formateDate(appCache.getDate());
        this.vname = appCache.getVersionName();
        this.vcode = appCache.getVersionCode();
        // getExportable() and getSystemApp() return Boolean objects that are unboxed here, so an
        // AppCache with either one left null throws NullPointerException.
        this.exp = appCache.getExportable().booleanValue() ? EXPORT_OK : EXPORT_NON;
        this.on_sdcard = appCache.isOnSdcard();
        this.apktype = appCache.getSystemApp().booleanValue() ? APK_TYPE_SYS : APK_TYPE_USR;
    }
}
