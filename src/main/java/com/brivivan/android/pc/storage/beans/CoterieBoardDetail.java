/*
 * Holds a board's Id, Title, Description and Banner; it is not a Jsonable.
 */
package com.brivivan.android.pc.storage.beans;

public class CoterieBoardDetail {
    public int Id;
    public String Title;
    public String Description;
    public String Banner;
}
