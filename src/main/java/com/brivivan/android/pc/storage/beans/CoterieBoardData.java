/*
 * Generic page of items of any type T, with an int Total.
 */
package com.brivivan.android.pc.storage.beans;

import java.util.List;

public class CoterieBoardData<T> {
    public int Total;
    public List<T> Items;
}
