/*
 * Page of Thread entries in Items, with an int Total count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class CoterieThreadData extends Jsonable {
    public int Total;
    public List<Thread> Items;
}
