package com.brivivan.android.pc.common;

/**
 * Base type whose subclasses serialize themselves with the shared Gson instance.
 */
public class Jsonable {
    public String toJson() {
        return Jsoner.getInstance().toJson(this);
    }
}
