/*
 * Carries a code and a message, with no payload.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class EmotionCollectData extends Jsonable
{
    public int Code;
    public String Message;
}
