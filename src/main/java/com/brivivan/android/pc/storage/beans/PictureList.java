/*
 * Picture items with a Total; Items starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class PictureList extends Jsonable
{
    public int Total;
    public ArrayList<Picture> Items = new ArrayList<Picture>();

}
