/*
 * Holds Special entries under the field apps; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Specials extends Jsonable
{

    public ArrayList<Special> apps = new ArrayList<Special>();

}
