/*
 * One Emotion together with the MaxSharingLockBatch value.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class EmotionData extends Jsonable
{
    public Emotion Data;
    public int MaxSharingLockBatch;

    
}
