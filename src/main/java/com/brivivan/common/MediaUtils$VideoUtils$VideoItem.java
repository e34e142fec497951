/*
 * Plain holder of one video's fields; MediaUtils$VideoUtils.read fills it from one store cursor
 * row and builds icon_path from the id.
 */
package com.brivivan.common;

/**
 * One video of the media store.
 */
public class MediaUtils$VideoUtils$VideoItem {
    public long id;
    public String name;
    public long date_add;
    public long duration;
    public long size;
    public String path;
    public String icon_path;
    public String mime_type;
    public int width;
    public int height;
}
