/*
 * Wraps an EmotionList with a code and a message.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class EmotionListData extends Jsonable
{
    public int Code;
    public String Message;
    public EmotionList Data;

    
}
