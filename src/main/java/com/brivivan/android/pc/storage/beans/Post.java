/*
 * One post: its int Source, SourceId and SourceTitle plus a Thread, and it is marked Serializable.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.io.Serializable;

public class Post extends Jsonable implements Serializable {

    public int Source;
    public int SourceId;
    public String SourceTitle;
    public Thread Thread;
}
