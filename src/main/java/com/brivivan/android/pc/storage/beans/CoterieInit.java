/*
 * Holds minimum and maximum character counts for titles, new threads and new posts, plus
 * NewThreadPicsMax, the picture limit per new thread.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieInit extends Jsonable {
    public int TitleCharsMin;
    public int TitleCharsMax;
    public int NewThreadCharsMin;
    public int NewThreadCharsMax;
    public int NewThreadPicsMax;
    public int NewPostCharsMin;
    public int NewPostCharsMax;
}
