/*
 * Same shape as ArticleList but for Gift items: a status, a total, and data, which starts as an
 * empty list.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

/**
 * A page of gifts; status is "SUCCESS" when the request went through.
 */
public class GiftListData extends Jsonable {
    public String status;
    public int total;
    public ArrayList<Gift> data = new ArrayList<Gift>();
}
