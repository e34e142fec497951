/*
 * Pairs a Code and Message with a PostData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class PostListData extends Jsonable {

    public int Code;
    public String Message;
    public PostData Data;
}
