/*
 * Page of CoterieChoiceItem entries in Items, with an int Total count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class CoterieChoiceData extends Jsonable {

    public int Total;
    public List<CoterieChoiceItem> Items;
}
