/*
 * Holds a vane's name, alias and int type, as listed by VaneStorage.
 */
package com.brivivan.android.pc.storage.beans;

public class EditedVane {
    public String name;
    public String alias;
    public int type;
}
