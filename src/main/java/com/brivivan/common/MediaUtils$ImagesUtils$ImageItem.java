/*
 * Plain holder of one picture's store fields and thumbnail path, with no logic; callers set and
 * read every field directly.
 */
package com.brivivan.common;

/**
 * One picture of the media store.
 */
public class MediaUtils$ImagesUtils$ImageItem {
    public long id;
    public String path;
    public String name;
    public int orientation;
    public long size;
    public long date_modified;
    public String thumbPath;
    /** Rows the list's query returned (before files found missing were dropped). */
    public int sCurImageCount;
}
