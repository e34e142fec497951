/*
 * Adds toJson to the shared Jsonable base, serializing the object through the Jsoner Gson
 * instance.
 */
package com.brivivan.android.pc.common;

public class Jsonable extends com.brivivan.common.Jsonable {
    public String toJson() {
        return Jsoner.getInstance().toJson(this);
    }
}
