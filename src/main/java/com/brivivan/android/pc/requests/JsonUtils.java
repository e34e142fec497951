/*
 * Thin wrappers over the shared Jsoner instance. Both fromJson forms return null for a null or
 * empty reply before parsing, and the Type form serves generic targets such as lists that a Class
 * cannot express. toJson has no such guard.
 */
package com.brivivan.android.pc.requests;

import android.text.TextUtils;

import com.brivivan.common.Jsoner;

import java.lang.reflect.Type;

/**
 * Parses market replies; an empty reply gives null.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Jsoner.getInstance().fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Jsoner.getInstance().fromJson(json, type);
    }

    public static String toJson(Object o) {
        return Jsoner.getInstance().toJson(o);
    }
}
