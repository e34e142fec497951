/*
 * Wraps a PictureList with a code and a message.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class PictureListData extends Jsonable
{
    public int Code;
    public String Message;
    public PictureList Data;


}
