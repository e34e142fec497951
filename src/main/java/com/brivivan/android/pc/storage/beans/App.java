package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

/**
 * The md5 and patch fields are overwritten by UpdateStorage.applyPatches.
 */
public class App extends Jsonable
{
    public boolean ad;
    public ArrayList<AppCategory> categories;
    public String changelog;
    public String description;
    public String developer;
    public long downloadCount;
    public String downloadApkName;
    public String md5;
    public String packageName;
    public String price;
    public Screenshots screenshots;
    public ArrayList<Tag> tags;
    public String title;
    public int versionCode;
    public String versionName;
    public int likesRate;
    public ApkFile latestApk;
    public AppIcon icons;
    public PatchFile patch;
    /**
     * Ignored apps are left out of active and visible lists, apart from this app's own package in
     * the visible list.
     */
    public boolean isIgnore;
    public boolean isAutoDownload;
    /**
     * Set by UpdateStorage on every load, so any value coming from parsing is replaced.
     */
    public boolean isOfficial;
}
