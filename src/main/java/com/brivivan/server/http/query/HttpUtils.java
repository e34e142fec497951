/*
 * Turns header or parameter text into an int or long after trimming surrounding whitespace,
 * folding null, malformed and out-of-range input into -1.
 */
package com.brivivan.server.http.query;

/**
 * Number parsing for request values: a missing or malformed value gives -1.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    public static int parseInt(String value) {
        if (value == null) {
            return -1;
        }
        try {
            // Because -1 marks failure, a real "-1" looks the same as a missing value; " 42 "
            // gives 42 and "4x" gives -1.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static long parseLong(String value) {
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
