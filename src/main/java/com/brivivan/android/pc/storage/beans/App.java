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
    /** The editors' comment, as HTML. */
    public String editorComment;
    /** "app", or "h5" for a web game opened at url. */
    public String type;
    public String url;
    /** Name of the app's category, shown before its size. */
    public String category;
    /** Id of the app's coterie (player circle); 0 when it has none. */
    public int CircleId;
    /** 1 when the app has gifts, else 0. */
    public int IsHasGift;
    /** 1 when the app has guides, else 0. */
    public int IsHasGuide;
    /** Ad shown in this app's place in a feed, or null. */
    public RecBannerAd recBannerAd;
    /** How many people play it, as text. */
    public String playNum;
    /** Search word a suggestion stands for. */
    public String query;
}
