/*
 * All fields are public, and data starts as an empty list, so a fresh ArticleList can be iterated
 * without a null check.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

/**
 * A page of articles; status is "SUCCESS" when the request went through.
 */
public class ArticleList extends Jsonable {
    public String status;
    public int total;
    public ArrayList<Article> data = new ArrayList<Article>();
}
