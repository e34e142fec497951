package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

/**
 * Banner image and title linked to one app.
 */
public class Banner extends Jsonable
{
    public App app;
    public String banner;
    public String title;
    /** Url of the banner picture. */
    public String ImgUrl;
    /** Kind of banner; -1 marks a placeholder that shows the default picture. */
    public int AdType;
}
