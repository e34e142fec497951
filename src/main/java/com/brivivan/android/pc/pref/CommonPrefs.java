/*
 * Declares the keys, types and defaults of one SharedPreferences store through AndroidAnnotations:
 * each method name is a key, its return type the stored type, and its default annotation the value
 * returned while the key is absent. CommonPrefs_ reads these keys and
 * CommonPrefs_$CommonPrefsEditor_ writes some of them; both must keep the same names and types,
 * since a value stored under one type and read as another makes SharedPreferences throw
 * ClassCastException.
 */
package com.brivivan.android.pc.pref;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;
import org.androidannotations.annotations.sharedpreferences.SharedPref.Scope;

/**
 * UNIQUE scope names the preferences file after the interface, which matches the "CommonPrefs"
 * file that CommonPrefs_ opens in MODE_PRIVATE.
 */
@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface CommonPrefs {
    /**
     * 是否删除安装包
     */
    @DefaultBoolean(value = true)
    boolean isDelApk();

    /**
     * 最大同时下载数
     */
    @DefaultInt(value = 2)
    int maxCount();

    /**
     * With no default annotation, this and the next two int keys read as 0 while unset, the same
     * value CommonPrefs_ uses.
     */
    int toPlay();

    int promptCount();

    int weChatEntranceFlag();

    /**
     * Starts true, so the first read on a fresh install returns true until something stores false.
     */
    @DefaultBoolean(value = true)
    boolean showGuide();

    /**
     * 设备全名
     */
    @DefaultString(value = "")
    String appTitle();

    /**
     * 更新包名
     */
    @DefaultString(value = "")
    String updateAppName();

    /**
     * 是否需要安装
     */
    @DefaultBoolean(value = true)
    boolean isUpdateApp();

    /**
     * 保存安装方式
     */
    @DefaultBoolean(value = false)
    boolean isRootInstall();

    /**
     * 是否手动更改过安装方式
     */
    @DefaultBoolean(value = false)
    boolean setRootInstall();

    /**
     * 断点续传最大限制
     */
    @DefaultLong(value = 10485760L)
    long maxSize();

    /**
     * 是否发送通知给手机
     */
    @DefaultBoolean(value = true)
    boolean isNotification();

    /**
     * 上次检查时间
     */
    @DefaultLong(value = 0L)
    long checkTime();

    /**
     * 忽略包名
     */
    @DefaultString(value = "")
    String ignoreAppName();

    /**
     * 是否显示通知
     */
    @DefaultBoolean(value = true)
    boolean isShowNotification();

    /**
     * 上次下载时间
     */
    @DefaultLong(value = 0L)
    long downloadTime();

    /**
     * 是否开启自动下载
     */
    @DefaultBoolean(value = true)
    boolean isDownload();

    /**
     * 是否开启自动安装
     */
    @DefaultBoolean(value = true)
    boolean isAutoDownload();

    /**
     * 是否开启定时检查更新
     */
    @DefaultBoolean(value = true)
    boolean isAutoUpdate();

    /**
     * 自动检查更新开始时间
     */
    @DefaultString(value = "")
    String beginTime();

    /**
     * 自动检查更新结束时间
     */
    @DefaultString(value = "")
    String updateTime();

    /**
     * 记住密码
     */
    @DefaultBoolean(value = true)
    boolean isRemPwd();

    /**
     * 自动登录
     */
    @DefaultBoolean(value = true)
    boolean isAutoLogin();

    /**
     * 第一次进入后主动拉取数据清理密码
     */
    @DefaultBoolean(value = true)
    boolean isFirstClear();

    /**
     * 登出
     */
    @DefaultBoolean(value = false)
    boolean isLogout();

    /**
     * 第一次登陆
     */
    @DefaultBoolean(value = true)
    boolean isFirstLogin();
    /**
     * 分享锁屏保存的批次号
     */
    @DefaultLong(value = 0L)
    long sharingLockBatch();

    /**
     * 是否等待检查更新 (CheckUpdateService)
     */
    @DefaultBoolean(value = false)
    boolean checkPending();

    /**
     * Stored as a string, unlike lastCheckTime below, which holds a long; they default to empty
     * and 0 until first written.
     */
    @DefaultString(value = "")
    String checkUpdateTime();

    @DefaultLong(value = 0L)
    long lastCheckTime();

    @DefaultBoolean(value = true)
    boolean autoCheckUpdate();

    @DefaultString(value = "")
    String closedUpdateKey();

    @DefaultString(value = "")
    String updatePackages();

    /**
     * Defaults false, the opposite of isFirstLogin's default of true.
     */
    @DefaultBoolean(value = false)
    boolean needLogin();
}
