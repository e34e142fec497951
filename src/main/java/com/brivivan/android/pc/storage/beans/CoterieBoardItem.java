/*
 * Base item with Id, Title and Banner, extended by CoteriePicItem and CoterieTopicItem.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieBoardItem extends Jsonable {

    public int Id;
    public String Title;
    public String Banner;
}
