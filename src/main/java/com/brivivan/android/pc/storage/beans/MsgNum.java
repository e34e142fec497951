/*
 * A single public int, which reads 0 on a fresh object.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

/**
 * Count of messages the user has not read yet.
 */
public class MsgNum extends Jsonable {
    public int Num;
}
