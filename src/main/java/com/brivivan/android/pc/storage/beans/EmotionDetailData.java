/*
 * Wraps one EmotionData as its Data field.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class EmotionDetailData extends Jsonable
{
    public EmotionData Data;
}
