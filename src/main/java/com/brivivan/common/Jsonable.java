/*
 * Serializes the runtime subclass instance, with its own fields, through one static Gson shared by
 * all instances.
 */
package com.brivivan.common;

import com.google.gson.Gson;

/**
 * Base type of the PC server's JSON answers: subclasses serialize their public fields with Gson.
 */
public class Jsonable {
    private static final Gson GSON = new Gson();

    public String toJson() {
        return GSON.toJson(this);
    }
}
