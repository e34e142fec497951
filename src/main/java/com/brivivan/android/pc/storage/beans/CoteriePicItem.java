/*
 * A CoterieBoardItem that adds a Cover string.
 */
package com.brivivan.android.pc.storage.beans;

public class CoteriePicItem extends CoterieBoardItem {
    public String Cover;
}
