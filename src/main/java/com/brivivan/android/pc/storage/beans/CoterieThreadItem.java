/*
 * Wraps one Thread in Item with an int Type tag.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieThreadItem extends Jsonable {

    public int Type;
    public Thread Item;
}
