/*
 * Page of Msg items with a Total; Items starts as an empty list rather than null.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class MsgData extends Jsonable {
    public int Total;
    public ArrayList<Msg> Items = new ArrayList<Msg>();
}
