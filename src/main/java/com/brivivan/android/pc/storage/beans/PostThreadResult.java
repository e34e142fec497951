/*
 * Pairs a Code and Message with a PostThread payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class PostThreadResult extends Jsonable {

    public int Code;
    public String Message;
    public PostThread Data;
}
