/*
 * Envelope holding Code, Message and a WallPaperList page.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class WallPaperListData extends Jsonable
{

    public int Code;
    public WallPaperList Data;
    public String Message;

}
