/*
 * Wraps android.util.Base64 for single-line encoding, adds its UTF-8 text form in AD, and mimics
 * the browser's URI component coding in EncodingUtil; every helper passes null through as null.
 */
package com.brivivan.common;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Base64 of UTF-8 texts (AD) and the URI component coding of the PC client's pages.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, with no line breaks every 76 characters.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // DEFAULT accepts line breaks; malformed input throws IllegalArgumentException, which
        // AD.decode turns into null.
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    /** Base64 of the text's UTF-8 bytes, as the PC client sends and expects them. */
    public static class AD {
        public static String encode(String text) {
            if (text == null) {
                return null;
            }
            try {
                return Base64Utils.encode(text.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        /** The text whose UTF-8 bytes are given in Base64; null when the input is no Base64. */
        public static String decode(String text) {
            if (text == null) {
                return null;
            }
            try {
                return new String(Base64Utils.decode(text), "UTF-8");
            } catch (IllegalArgumentException e) {
                return null;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    /** JavaScript's encodeURIComponent / decodeURIComponent. */
    public static class EncodingUtil {
        public static String encodeURIComponent(String s) {
            if (s == null) {
                return null;
            }
            try {
                // URLEncoder writes spaces as + and escapes ! ' ( ) ~, which encodeURIComponent
                // leaves as they are, so those are put back: "a b!" becomes "a+b%21" and then
                // "a%20b!".
                return URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20")
                        .replaceAll("\\%21", "!").replaceAll("\\%27", "'")
                        .replaceAll("\\%28", "(").replaceAll("\\%29", ")")
                        .replaceAll("\\%7E", "~");
            } catch (UnsupportedEncodingException e) {
                return s;
            }
        }

        public static String decodeURIComponent(String s) {
            if (s == null) {
                return null;
            }
            try {
                // A literal + is escaped first so that URLDecoder keeps it instead of turning it
                // into a space, and "a+b" stays "a+b"; malformed % escapes land in the catch,
                // which gives back the input.
                return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }
}
