/*
 * Generic page holding a Total count and a List of Jsonable items T.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class BaseData<T extends Jsonable> extends Jsonable {
    public int Total;
    public List<T> Items;
}
