/*
 * Page of Post items with a Total; Items starts as an empty list, not null.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class PostData extends Jsonable {

    public int Total;
    public ArrayList<Post> Items = new ArrayList<Post>();
}
