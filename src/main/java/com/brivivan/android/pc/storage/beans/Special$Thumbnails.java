/*
 * Thumbnail strings and a url for a Special. It is not Jsonable, and its only constructor is
 * private.
 */
package com.brivivan.android.pc.storage.beans;

public class Special$Thumbnails
{
    public String largeThumb;
    public String smallThumb;
    private Special$Thumbnails(Special special)
    {
    }
    public String url;
}
