/*
 * Reads and writes the app's settings in one private SharedPreferences file named CommonPrefs:
 * delete-after-install, root install flags, the download size limit, auto update window times, the
 * update app name, and the notification and install-tip switches. Every accessor first loads the
 * preferences from the Context it was given and keeps them in prefs, so the first call's context
 * decides the file and later contexts are ignored. Getters return a fixed default when a key is
 * missing. Setters use commit, which writes to disk before returning.
 */
package com.brivivan.android.pc.base;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

@Singleton
public class CommonPrefsHelper {
	/**
	 * 10 * 1024 * 1024 = 10485760 bytes, the maxSize used when none is stored.
	 */
	public static final long DEFAULT_MAX_SIZE = 10 * 1024 * 1024;
	private static final String PREFS_NAME = "CommonPrefs";
	private SharedPreferences prefs = null;

	// 是否删除已安装的安装包 ,DATA_NAME=isDelApk
	public final boolean isDelApk(Context context) {
		if (null == prefs) {
			// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// Defaults to true: with no stored choice, installed APKs are deleted.
		return prefs.getBoolean("isDelApk", true);
	}

	// 是否设置了ROOT安装,DATA_NAME = setRootInstall
	public final boolean isSetRootInstall(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// setRootInstall holds the user's choice; isRootInstall below reads a separate key,
		// written by markRootInstall.
		return prefs.getBoolean("setRootInstall", false);
	}

	// 是否设置了ROOT安装,DATA_NAME = isRootInstall
	public final boolean isRootInstall(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		return prefs.getBoolean("isRootInstall", false);
	}

	// 标志ROOT安装，DATA_NAME = isRootInstall
	public final boolean markRootInstall(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// Returns commit's result, which is false when the write to storage failed.
		return prefs.edit().putBoolean("isRootInstall", true).commit();
	}

	public final long getMaxSize(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		return prefs.getLong("maxSize", DEFAULT_MAX_SIZE);
	}

	public final String getUpdateAppName(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// Gives "" when no update app name has been stored.
		return prefs.getString("updateAppName", "");
	}

	public final void setUpdateAppName(Context context, String name) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// commit blocks the calling thread until the value is on disk; its result is dropped here.
		prefs.edit().putString("updateAppName", name).commit();
	}

	// DATA_NAME = checkTime
	private void setCheckTime(Context context, long checkTime) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		prefs.edit().putLong("checkTime", checkTime).commit();
	}

	// 是否显示通知,DATA_NAME=isShowNotification
	public final boolean isShowNotification(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		return prefs.getBoolean("isShowNotification", true);
	}

	// 是否自动下载更新,DATA_NAME=isAutoDownload
	private boolean isAutoDownload(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		return prefs.getBoolean("isAutoDownload", true);
	}

	// 是否自动安装，DATA_NAME=isAutoUpdate
	public final boolean isAutoUpdate(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// Defaults to true, like isAutoDownload and isShowNotification.
		return prefs.getBoolean("isAutoUpdate", true);
	}

	// 自动安装起始时间，DATA_NAME=beginTime
	public final String getBeginTime(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// Returns the stored text unparsed, or "" when no start time is set.
		return prefs.getString("beginTime", "");
	}

	public final void setBeginTime(Context context, String time) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		prefs.edit().putString("beginTime", time).commit();
	}

	// 自动安装结束时间，DATA_NAME=updateTime
	public final String getUpdateTime(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		return prefs.getString("updateTime", "");
	}

	public final void setUpdateTime(Context context, String time) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		prefs.edit().putString("updateTime", time).commit();
	}

	// Same key as isDelApk: whether the APK is deleted once its app is installed.
	public final boolean isAutoDeleteApk(Context context) {
		// Shares the default of true with isDelApk.
		return isDelApk(context);
	}

	// Whether a toast tells the user what happened to the APK after an install.
	public final boolean isShowInstallTip(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
		}
		// Defaults to true, so the tip shows until it is turned off.
		return prefs.getBoolean("isShowInstallTip", true);
	}
}
