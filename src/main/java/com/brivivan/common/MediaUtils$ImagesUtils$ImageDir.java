/*
 * Plain holder of one picture folder's fields, with no logic; callers set and read them directly.
 */
package com.brivivan.common;

/**
 * One picture folder (media store bucket): id, name, the id of its newest picture, and count.
 */
public class MediaUtils$ImagesUtils$ImageDir {
    public long dir_id;
    public String dir_name;
    public long dir_icon;
    public int count;
}
