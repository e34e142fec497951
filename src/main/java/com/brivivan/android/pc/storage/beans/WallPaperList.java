/*
 * A page of wallpapers: a Total count and an Items list that starts empty rather than null.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class WallPaperList extends Jsonable {

    public int Total;
    public ArrayList<WallPaper> Items=new ArrayList<WallPaper>();

}
