/*
 * Gives typed write access to the same preferences file: each method returns an AndroidAnnotations
 * editor field bound to one key. A put or remove call on that field records the change and returns
 * this editor for chaining, and the changes are stored together when apply() runs. Key strings and
 * value types must match those read by CommonPrefs_, or a later read of that key would throw
 * ClassCastException.
 */
package com.brivivan.android.pc.pref;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

/**
 * The generic argument is this class itself, so each chained field call returns the concrete
 * editor type.
 */
public final class CommonPrefs_$CommonPrefsEditor_ extends EditorHelper<CommonPrefs_$CommonPrefsEditor_> {

    /**
     * Package-private; CommonPrefs_.newEditor() builds it from that helper's own
     * SharedPreferences, so edits land in the "CommonPrefs" file.
     */
    CommonPrefs_$CommonPrefsEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isDelApk() {
        return booleanField("isDelApk");
    }

    /**
     * An int field; storing any other type under maxCount would break the IntPrefField reads in
     * CommonPrefs_.
     */
    private IntPrefEditorField<CommonPrefs_$CommonPrefsEditor_> maxCount() {
        return intField("maxCount");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> appTitle() {
        return stringField("appTitle");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> updateAppName() {
        return stringField("updateAppName");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isUpdateApp() {
        return booleanField("isUpdateApp");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isRootInstall() {
        return booleanField("isRootInstall");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> setRootInstall() {
        return booleanField("setRootInstall");
    }

    /**
     * Calling remove() on this field makes later reads fall back to the reader's default of
     * 10485760.
     */
    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> maxSize() {
        return longField("maxSize");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isNotification() {
        return booleanField("isNotification");
    }

    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> checkTime() {
        return longField("checkTime");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> ignoreAppName() {
        return stringField("ignoreAppName");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isShowNotification() {
        return booleanField("isShowNotification");
    }

    /**
     * downloadTime and checkTime are separate long keys; mixing up the two key strings would swap
     * the stored values silently.
     */
    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> downloadTime() {
        return longField("downloadTime");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isDownload() {
        return booleanField("isDownload");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isAutoDownload() {
        return booleanField("isAutoDownload");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isAutoUpdate() {
        return booleanField("isAutoUpdate");
    }

    /**
     * beginTime and updateTime hold strings; the reader defaults both to the empty string when
     * unset.
     */
    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> beginTime() {
        return stringField("beginTime");
    }

    private StringPrefEditorField<CommonPrefs_$CommonPrefsEditor_> updateTime() {
        return stringField("updateTime");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isRemPwd() {
        return booleanField("isRemPwd");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isAutoLogin() {
        return booleanField("isAutoLogin");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isFirstClear() {
        return booleanField("isFirstClear");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isLogout() {
        return booleanField("isLogout");
    }

    private BooleanPrefEditorField<CommonPrefs_$CommonPrefsEditor_> isFirstLogin() {
        return booleanField("isFirstLogin");
    }

    /**
     * The last key covered here; any new key needs the same string in CommonPrefs_ and CommonPrefs
     * for reads and defaults to agree.
     */
    private LongPrefEditorField<CommonPrefs_$CommonPrefsEditor_> sharingLockBatch() {
        return longField("sharingLockBatch");
    }

}
