/*
 * Holds the Floor and Time strings and the int Id of an added reply.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class AddReply extends Jsonable {

    public String Floor;
    public String Time;
    public int Id;
}
