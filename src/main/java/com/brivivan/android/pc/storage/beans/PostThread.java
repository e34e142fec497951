/*
 * Holds the Id, Time and list of ThreadPic pictures of a posted thread.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class PostThread extends Jsonable {

    public int Id;
    public String Time;
    public List<ThreadPic> Pics;
}
