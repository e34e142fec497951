/*
 * Wraps one Gson instance, created with the Jsoner on the first getInstance call and reused after
 * that, for converting objects to and from JSON text.
 */
package com.brivivan.android.pc.common;

import com.google.gson.Gson;

public class Jsoner {
    private Gson mGson;
    private static Jsoner sInstance;

    private Jsoner() {
        mGson = new Gson();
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
}
