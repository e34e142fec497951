/*
 * Holds a coterie's Title, Icon, favor and thread counts, today's thread count, the IsUserFavor
 * flag, and RefId and RefType.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieDetail extends Jsonable {

    public String Title;
    public int Favors;
    public int Threads;
    public int ThreadsToday;
    public String Icon;
    public boolean IsUserFavor;

    public int RefId;
    public int RefType;
}
