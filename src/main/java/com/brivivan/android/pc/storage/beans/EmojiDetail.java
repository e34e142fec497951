/*
 * One emoji entry: name, desc, groupId, an md5 string and a long size.
 */
package com.brivivan.android.pc.storage.beans;

public class EmojiDetail {
    public String name;
    public String desc;
    public String groupId;
    public String md5;
    public long size;
}
