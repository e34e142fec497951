/*
 * Holds only a List of CoterieTopItem entries, without a Total count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class CoterieTopData extends Jsonable {

    public List<CoterieTopItem> Items;
}
