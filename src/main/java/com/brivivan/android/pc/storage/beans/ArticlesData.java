/*
 * One page of Article entries in Items, plus an int Total.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class ArticlesData extends Jsonable {
    public int Total;
    public ArrayList<Article> Items;
}
