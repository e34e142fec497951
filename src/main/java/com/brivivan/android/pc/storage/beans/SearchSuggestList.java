/*
 * Wraps a list of SearchSuggest entries that starts as an empty list rather than null.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class SearchSuggestList extends Jsonable {

    public ArrayList<SearchSuggest> suggests = new ArrayList<SearchSuggest>();
}
