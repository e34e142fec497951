/*
 * Encodes and decodes standard Base64 through java.util.Base64, with decode() falling back to the
 * input when it is not valid Base64.
 */
package com.brivivan.common;

import java.nio.charset.Charset;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) for the market client.
 */
public final class Base64 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static String encode(String text) {
        return encode(text.getBytes(UTF8));
    }

    public static byte[] decodeBytes(String text) {
        // The MIME decoder skips characters outside the alphabet, such as line breaks, rather than
        // failing.
        return java.util.Base64.getMimeDecoder().decode(text);
    }

    /**
     * Decodes Base64 text to a UTF-8 string; text that is no Base64 (e.g. a plain channel name)
     * comes back as it is.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            // The basic decoder throws on any non-alphabet character; plain text whose letters and
            // length happen to be valid Base64 is still decoded.
            return new String(java.util.Base64.getDecoder().decode(text), UTF8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
