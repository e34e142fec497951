/*
 * A user's profile fields together with flags such as isLogin, isRemPass and isAutoLogin, and a
 * nextCheckTime. UserStorage treats the user as logged in only while this object exists and
 * isLogin is true.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class TbUserInfo extends Jsonable
{
    public int id;
    public String name;
    public int ifphone;
    public String account;
    public int tblevel;
    public String tbleveldes;
    public String uss;
    public int bbs;
    public String sex;
    public String icon;
    public String pwderrordes;
    public String phoneNo;
    public String des;
    public int point;
    public int code;
    public int tbsign;
    public int verTimes;
    public String sessionKey;
    public String producttype;
    public boolean isLogin;
    public boolean isRemPass;
    public boolean isAutoLogin;
    public long nextCheckTime;
	public String token;
    public String birthday;
}
