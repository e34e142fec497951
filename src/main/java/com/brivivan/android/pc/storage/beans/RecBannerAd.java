/*
 * A recommended banner ad: Id, BeginTime and EndTime strings, Title, Cover, OutLinkUrl, int
 * ResourceType, MinText, and a RowNumber held as a String.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class RecBannerAd extends Jsonable {
    public int Id;
    public String BeginTime;
    public String EndTime;
    public String Title;
    public String Cover;
    public String OutLinkUrl;
    public int ResourceType;
    public String MinText;
    public String RowNumber;
}
