package com.garlator.sharelogin.util;

/**
 * Small helpers shared by the share managers.
 */
public final class ShareUtil {
    private ShareUtil() {
    }

    /** A transaction id for one request: the type followed by the current time. */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
