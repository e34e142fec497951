/*
 * Emotion items with Total and MaxSharingLockBatch; Items starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class EmotionList extends Jsonable
{
    public int Total;
    public int MaxSharingLockBatch;
    public ArrayList<Emotion> Items = new ArrayList<Emotion>();

}
