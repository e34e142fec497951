package com.brivivan.android.pc.pref;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

/**
 * Fluent editor; each method returns a typed field keyed by the same names as CommonPrefs_. All of
 * them are private here.
 */
public final class CommonPrefs_$CommonPrefsEditor_ extends EditorHelper<CommonPrefs_$CommonPrefsEditor_> {

    /**
     * Package-private so that only CommonPrefs_ creates it.
     */
    CommonPrefs_$CommonPrefsEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isDelApk() {
        return c("isDelApk");
    }

    private IntPrefEditorField<CommonPrefs_$CommonPrefsEditor_> maxCount() {
        return a("maxCount");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> appTitle() {
        return b("appTitle");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> updateAppName() {
        return b("updateAppName");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isUpdateApp() {
        return c("isUpdateApp");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isRootInstall() {
        return c("isRootInstall");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> setRootInstall() {
        return c("setRootInstall");
    }

    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> maxSize() {
        return d("maxSize");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isNotification() {
        return c("isNotification");
    }

    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> checkTime() {
        return d("checkTime");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> ignoreAppName() {
        return b("ignoreAppName");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isShowNotification() {
        return c("isShowNotification");
    }

    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> downloadTime() {
        return d("downloadTime");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isDownload() {
        return c("isDownload");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isAutoDownload() {
        return c("isAutoDownload");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isAutoUpdate() {
        return c("isAutoUpdate");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> beginTime() {
        return b("beginTime");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> updateTime() {
        return b("updateTime");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isRemPwd() {
        return c("isRemPwd");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isAutoLogin() {
        return c("isAutoLogin");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isFirstClear() {
        return c("isFirstClear");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isLogout() {
        return c("isLogout");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isFirstLogin() {
        return c("isFirstLogin");
    }

    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> sharingLockBatch() {
        return d("sharingLockBatch");
    }

}
