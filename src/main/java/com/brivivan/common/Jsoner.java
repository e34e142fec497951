/*
 * Holds one Gson in a lazily created singleton so callers share a single instance; the three
 * methods pass straight through to it.
 */
package com.brivivan.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Shared Gson for the PC server's handlers and the market requests.
 */
public class Jsoner {
    private static volatile Jsoner sInstance;
    private final Gson mGson = new Gson();

    private Jsoner() {
    }

    public static Jsoner getInstance() {
        if (sInstance == null) {
            sInstance = new Jsoner();
        }
        return sInstance;
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    /**
     * Takes a reflect Type so that generic targets, such as a list of items, keep their element
     * type.
     */
    public <T> T fromJson(String json, Type type) {
        return mGson.fromJson(json, type);
    }
}
