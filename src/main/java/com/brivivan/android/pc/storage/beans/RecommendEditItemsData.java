/*
 * One topic: TopicId, Title, a long TotalApks count and its list of App entries.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class RecommendEditItemsData extends Jsonable {
    public int TopicId;
    public String Title;
    public long TotalApks;
    public ArrayList<App> Apks;
}
