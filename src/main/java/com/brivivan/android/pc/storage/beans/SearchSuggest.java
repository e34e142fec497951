/*
 * Holds suggestion strings; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class SearchSuggest extends Jsonable
{
    public ArrayList<String> sugList = new ArrayList<String>();;
}
