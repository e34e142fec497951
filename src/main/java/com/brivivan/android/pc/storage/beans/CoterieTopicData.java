/*
 * Page of CoterieTopicItem entries with a Total; it is not a Jsonable.
 */
package com.brivivan.android.pc.storage.beans;

import java.util.List;

public class CoterieTopicData {
    public int Total;
    public List<CoterieTopicItem> Items;
}
