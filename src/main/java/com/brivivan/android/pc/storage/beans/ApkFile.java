/*
 * Describes one downloadable apk as read from JSON. UpdateStorage sums bytes for its totals and
 * compares apkfrom with a resource string to mark official apps; size is a string kept beside the
 * numeric bytes.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class ApkFile extends Jsonable
{
    public long bytes;
    public String downloadUrl;
    public String id;
    public String lasttime;
    public String md5;
    public String paidType;
    public String permissionLevel;
    public String permissionStatement;
    public ArrayList<String> permissions;
    public String sdkVersion;
    public ArrayList<SecurityProvider> securityDetail;
    public String securityStatus;
    public String signature;
    public String size;
    public String verified;
    public int versionCode;
    public String versionName;
    public String adsType;
    public String apkfrom;
}
