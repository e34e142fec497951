/*
 * Reads the "CommonPrefs" SharedPreferences file: each method returns an AndroidAnnotations field
 * bound to one key and default. The value is read from the file when the caller calls get on that
 * field, falling back to the default while the key is absent. The defaults repeat those declared
 * in CommonPrefs, so the two must change together. A second set of public xxxField methods
 * forwards to the plain accessors, and newEditor supplies a CommonPrefs_$CommonPrefsEditor_ over
 * the same SharedPreferences for writes.
 */
package com.brivivan.android.pc.pref;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * Extending SharedPreferencesHelper provides getSharedPreferences() and the booleanField,
 * intField, longField and stringField factories used below.
 */
public final class CommonPrefs_ extends SharedPreferencesHelper {

    public CommonPrefs_(Context context) {
        // MODE_PRIVATE limits the file to this app; instances built from any Context of the app
        // share one underlying file.
        super(context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Each call makes a new editor; changes collected on it are stored only when its apply() runs.
     */
    private CommonPrefs_$CommonPrefsEditor_ newEditor() {
        return new CommonPrefs_$CommonPrefsEditor_(

                getSharedPreferences());
    }

    public final BooleanPrefField isDelApk() {
        return booleanField("isDelApk", true);
    }

    public final IntPrefField maxCount() {
        // Default 2 is returned while nothing has been stored under maxCount.
        return intField("maxCount", 2);
    }

    public final IntPrefField toPlay() {
        // Default 0, matching the unannotated int in CommonPrefs.
        return intField("toPlay", 0);
    }

    public final IntPrefField promptCount() {
        return intField("promptCount", 0);
    }

    public final IntPrefField weChatEntranceFlag() {
        return intField("weChatEntranceFlag", 0);
    }

    public final BooleanPrefField showGuide() {
        return booleanField("showGuide", true);
    }

    public final StringPrefField appTitle() {
        return stringField("appTitle", "");
    }

    public final StringPrefField updateAppName() {
        return stringField("updateAppName", "");
    }

    private BooleanPrefField isUpdateApp() {
        return booleanField("isUpdateApp", true);
    }

    public final BooleanPrefField isRootInstall() {
        return booleanField("isRootInstall", false);
    }

    public final BooleanPrefField setRootInstall() {
        return booleanField("setRootInstall", false);
    }

    public final LongPrefField maxSize() {
        // 10485760 equals 10 × 1024 × 1024, the same default CommonPrefs declares.
        return longField("maxSize", 10485760L);
    }

    public final BooleanPrefField isNotification() {
        return booleanField("isNotification", true);
    }

    public final LongPrefField checkTime() {
        return longField("checkTime", 0L);
    }

    private StringPrefField ignoreAppName() {
        return stringField("ignoreAppName", "");
    }

    public final BooleanPrefField isShowNotification() {
        return booleanField("isShowNotification", true);
    }

    public final LongPrefField downloadTime() {
        return longField("downloadTime", 0L);
    }

    public final BooleanPrefField isDownload() {
        // isDownload and the next key, isAutoDownload, are separate keys, each defaulting to true.
        return booleanField("isDownload", true);
    }

    public final BooleanPrefField isAutoDownload() {
        return booleanField("isAutoDownload", true);
    }

    public final BooleanPrefField isAutoUpdate() {
        return booleanField("isAutoUpdate", true);
    }

    public final StringPrefField beginTime() {
        return stringField("beginTime", "");
    }

    public final StringPrefField updateTime() {
        // Paired with beginTime; both read as empty strings until set.
        return stringField("updateTime", "");
    }

    public final BooleanPrefField isRemPwd() {
        return booleanField("isRemPwd", true);
    }

    public final BooleanPrefField isAutoLogin() {
        return booleanField("isAutoLogin", true);
    }

    public final BooleanPrefField isFirstClear() {
        return booleanField("isFirstClear", true);
    }

    public final BooleanPrefField isLogout() {
        // Defaults false, so a fresh file reads as not logged out.
        return booleanField("isLogout", false);
    }

    public final BooleanPrefField isFirstLogin() {
        return booleanField("isFirstLogin", true);
    }

    public final LongPrefField sharingLockBatch() {
        return longField("sharingLockBatch", 0L);
    }

    // The xxxField() names that the services and screens call; same keys as above.
    public final BooleanPrefField isDelApkField() {
        // Forwards to isDelApk(), so the key and default live in that method alone; changing them
        // there changes both accessors.
        return isDelApk();
    }

    public final IntPrefField maxCountField() {
        return maxCount();
    }

    public final StringPrefField appTitleField() {
        return appTitle();
    }

    public final StringPrefField updateAppNameField() {
        return updateAppName();
    }

    public final BooleanPrefField isRootInstallField() {
        return isRootInstall();
    }

    public final BooleanPrefField setRootInstallField() {
        return setRootInstall();
    }

    public final LongPrefField maxSizeField() {
        return maxSize();
    }

    public final BooleanPrefField isNotificationField() {
        return isNotification();
    }

    public final LongPrefField checkTimeField() {
        return checkTime();
    }

    public final BooleanPrefField isShowNotificationField() {
        return isShowNotification();
    }

    public final LongPrefField downloadTimeField() {
        return downloadTime();
    }

    public final BooleanPrefField isDownloadField() {
        return isDownload();
    }

    public final BooleanPrefField isAutoDownloadField() {
        return isAutoDownload();
    }

    public final BooleanPrefField isAutoUpdateField() {
        return isAutoUpdate();
    }

    public final StringPrefField beginTimeField() {
        return beginTime();
    }

    public final StringPrefField updateTimeField() {
        return updateTime();
    }

    public final BooleanPrefField isRemPwdField() {
        return isRemPwd();
    }

    public final BooleanPrefField isAutoLoginField() {
        return isAutoLogin();
    }

    public final BooleanPrefField isFirstClearField() {
        return isFirstClear();
    }

    public final BooleanPrefField isLogoutField() {
        return isLogout();
    }

    public final BooleanPrefField isFirstLoginField() {
        return isFirstLogin();
    }

    public final LongPrefField sharingLockBatchField() {
        return sharingLockBatch();
    }

    // Keys that only callers name (no default in CommonPrefs).
    public final StringPrefField closedUpdateKey() {
        // Reads return "" until a value is stored, so get() alone cannot tell empty from unset;
        // the field's exists() can.
        return stringField("closedUpdateKey", "");
    }

    public final StringPrefField updatePackages() {
        return stringField("updatePackages", "");
    }

    public final BooleanPrefField needLogin() {
        // needLogin defaults false while isFirstLogin defaults true; the two keys are independent.
        return booleanField("needLogin", false);
    }

    // Keys of the update check (CheckUpdateService).
    public final BooleanPrefField checkPending() {
        // Defaults false, so a fresh file reports no pending check.
        return booleanField("checkPending", false);
    }

    public final StringPrefField checkUpdateTime() {
        return stringField("checkUpdateTime", "");
    }

    public final LongPrefField lastCheckTime() {
        // Reads 0 until a time is first stored, so a caller subtracting it from the current time
        // gets a very large gap on first use.
        return longField("lastCheckTime", 0L);
    }

    public final BooleanPrefField autoCheckUpdate() {
        // Default true, so automatic checks count as on until a false is stored.
        return booleanField("autoCheckUpdate", true);
    }
}
