/*
 * Named group of CoterieGroupItem entries with a Total; Items starts as an empty list, not null.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class CoterieGroup extends Jsonable {

    public String name;
    public ArrayList<CoterieGroupItem> Items = new ArrayList<CoterieGroupItem>();
    public int Total;
}
