/*
 * Two lists of screenshot strings, normal and small, each null unless set.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Screenshots extends Jsonable
{
    public ArrayList<String> normal;
    public ArrayList<String> small;
}
