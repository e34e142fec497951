/*
 * Page of CoteriePicItem entries with a Total; unlike most pages, it is not a Jsonable.
 */
package com.brivivan.android.pc.storage.beans;

import java.util.List;

public class CoteriePicData {
    public int Total;
    public List<CoteriePicItem> Items;
}
