/*
 * Holds the Banner entries; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Banners extends Jsonable
{
    public ArrayList<Banner> bannerList = new ArrayList<Banner>();

   
}
