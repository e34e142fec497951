/*
 * A CoterieBoardItem that adds an int Label.
 */
package com.brivivan.android.pc.storage.beans;

public class CoterieTopicItem extends CoterieBoardItem {

    public int Label;
}
