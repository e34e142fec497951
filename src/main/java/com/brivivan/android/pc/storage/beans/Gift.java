/*
 * Holds one gift: type and id, title, content, mycode, method, time strings, app and game details,
 * size, remainCount and allcount. Implementing Serializable marks it for Java object serialization
 * on top of its Jsonable base.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.io.Serializable;

public class Gift extends Jsonable implements Serializable {

    public int type;

    public int id;
    public String title;
    public String content;
    public String mycode;
    public String method;
    public String time;
    public String appicon;
    public String appName;
    public String begin;
    public String end;

    public int remainCount;
    public String appid;
    public String version;
    public String gamename;
    public String gameserver;
    public String size;
    public int allcount;
    /** When the user took the code. */
    public String takecodetime;
}
