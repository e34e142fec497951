/*
 * Page of RecommendEditItemsData topics in Items, with an int Total count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class RecommendEditData extends Jsonable {
    public int Total;
    public ArrayList<RecommendEditItemsData> Items;
}
