/*
 * One coterie in a group: Id, Title, Icon, thread counts, LastThreadTitle and a Grouping string.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieGroupItem extends Jsonable {

    public int Id;
    public String Title;
    public int Threads;
    public int ThreadsToday;
    public String Icon;
    public String LastThreadTitle;
    public String Grouping;
}
