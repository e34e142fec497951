package com.brivivan.android.pc.pref;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * Generated accessor over the "CommonPrefs" file. Keys and defaults repeat the interface's
 * annotations and must be kept in step with them.
 */
public final class CommonPrefs_ extends SharedPreferencesHelper {

    public CommonPrefs_(Context context) {
        // MODE_PRIVATE limits the file to this app's uid.
        super(context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Private and uncalled here; changes go through the returned fields.
     */
    private CommonPrefs_$CommonPrefsEditor_ newEditor() {
        return new CommonPrefs_$CommonPrefsEditor_(

                w());
    }

    public final BooleanPrefField isDelApk() {
        return a("isDelApk", true);
    }

    /**
     * No default is passed here, unlike the other fields, so the interface's default of 2 is not
     * shown being applied.
     */
    public final IntPrefField maxCount() {
        return a("maxCount");
    }

    public final StringPrefField appTitle() {
        return a("appTitle", "");
    }

    public final StringPrefField updateAppName() {
        return a("updateAppName", "");
    }

    /**
     * Private, so outside code has no generated accessor for this key.
     */
    private BooleanPrefField isUpdateApp() {
        return a("isUpdateApp", true);
    }

    public final BooleanPrefField isRootInstall() {
        return a("isRootInstall", false);
    }

    public final BooleanPrefField setRootInstall() {
        return a("setRootInstall", false);
    }

    /**
     * 10485760 bytes is 10 MiB (10 * 1024 * 1024).
     */
    public final LongPrefField maxSize() {
        return a("maxSize", 10485760L);
    }

    public final BooleanPrefField isNotification() {
        return a("isNotification", true);
    }

    public final LongPrefField checkTime() {
        return a("checkTime", 0L);
    }

    /**
     * Private, so outside code has no generated accessor for this key.
     */
    private StringPrefField ignoreAppName() {
        return a("ignoreAppName", "");
    }

    public final BooleanPrefField isShowNotification() {
        return a("isShowNotification", true);
    }

    public final LongPrefField downloadTime() {
        return a("downloadTime", 0L);
    }

    public final BooleanPrefField isDownload() {
        return a("isDownload", true);
    }

    public final BooleanPrefField isAutoDownload() {
        return a("isAutoDownload", true);
    }

    public final BooleanPrefField isAutoUpdate() {
        return a("isAutoUpdate", true);
    }

    public final StringPrefField beginTime() {
        return a("beginTime", "");
    }

    public final StringPrefField updateTime() {
        return a("updateTime", "");
    }

    public final BooleanPrefField isRemPwd() {
        return a("isRemPwd", true);
    }

    public final BooleanPrefField isAutoLogin() {
        return a("isAutoLogin", true);
    }

    public final BooleanPrefField isFirstClear() {
        return a("isFirstClear", true);
    }

    public final BooleanPrefField isLogout() {
        return a("isLogout", false);
    }

    public final BooleanPrefField isFirstLogin() {
        return a("isFirstLogin", true);
    }

    public final LongPrefField sharingLockBatch() {
        return a("sharingLockBatch", 0L);
    }

}
