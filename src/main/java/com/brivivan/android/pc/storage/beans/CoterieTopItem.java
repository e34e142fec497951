/*
 * A top entry with an Id, Title, int Type and a Uri string.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieTopItem extends Jsonable {

    public int Id;
    public String Title;
    public int Type;
    public String Uri;
}
