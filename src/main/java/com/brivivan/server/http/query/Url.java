/*
 * Splits a request target into a percent-decoded path and a map of decoded query values, all done
 * once in the constructor. The fragment is cut first, then the query at the first '?', and an
 * absolute-form target is reduced to its path. parseForm and decode are package-private static
 * helpers that work on any form text, not only this target.
 */
package com.brivivan.server.http.query;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request target ("/path/file?a=1&b=2") split into its decoded path and its query values.
 */
public class Url {

    private final String raw;
    private final String path;
    private final String query;
    /**
     * Keeps parameters in first-seen order, and each name maps to all of its values in order.
     */
    private final Map<String, List<String>> queryValues = new LinkedHashMap<String, List<String>>();

    public Url(String target) {
        // A null target becomes "", which gives path "" and no query values.
        raw = target == null ? "" : target;
        String t = raw;
        // The fragment is cut before the '?' search, so in "/a#x?y" the "?y" belongs to the
        // fragment and the query is "".
        int hash = t.indexOf('#');
        if (hash >= 0) {
            t = t.substring(0, hash);
        }
        int q = t.indexOf('?');
        String rawPath = q >= 0 ? t.substring(0, q) : t;
        query = q >= 0 ? t.substring(q + 1) : "";
        // absolute form ("http://host:port/path") as proxies send it
        if (rawPath.startsWith("http://") || rawPath.startsWith("https://")) {
            int slash = rawPath.indexOf('/', rawPath.indexOf("//") + 2);
            rawPath = slash >= 0 ? rawPath.substring(slash) : "/";
        }
        // A '+' stays literal in the path; only query names and values treat it as a space.
        path = decode(rawPath, false);
        parseForm(query, queryValues);
    }

    public String getRaw() {
        return raw;
    }

    /** The decoded path, without the query. */
    public String getPath() {
        return path;
    }

    /** The undecoded query, "" when there is none. */
    public String getQuery() {
        return query;
    }

    public Map<String, List<String>> getQueryValues() {
        // The map itself is read-only; its value lists are the ones this Url holds.
        return Collections.unmodifiableMap(queryValues);
    }

    /** The first value of the query parameter, or null. */
    public String getQueryValue(String name) {
        List<String> values = queryValues.get(name);
        // A name without '=' has the value "", so "?a" gives "" here, not null.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public int getQueryInt(String name, int def) {
        String value = getQueryValue(name);
        if (value == null) {
            return def;
        }
        try {
            // A missing or blank value, a malformed one, or one out of int range gives def; with
            // def 10, "?n=7" gives 7 and "?n=x" gives 10.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Adds the values of an application/x-www-form-urlencoded text ("a=1&b=x+y") to the map.
     */
    static void parseForm(String form, Map<String, List<String>> into) {
        if (form == null || form.length() == 0) {
            return;
        }
        // Empty pieces from "&&" or a trailing '&' are skipped; a repeated name, as in "a=1&a=2",
        // collects both values in order.
        for (String pair : form.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq >= 0 ? pair.substring(0, eq) : pair, true);
            // Only the first '=' splits, so "a=b=c" gives name "a" and value "b=c".
            String value = eq >= 0 ? decode(pair.substring(eq + 1), true) : "";
            List<String> values = into.get(name);
            if (values == null) {
                values = new ArrayList<String>();
                into.put(name, values);
            }
            values.add(value);
        }
    }

    /**
     * Percent-decodes UTF-8 text; '+' is a space only in form values. A malformed escape is kept
     * as it stands.
     */
    static String decode(String s, boolean plusIsSpace) {
        if (s.indexOf('%') < 0 && (!plusIsSpace || s.indexOf('+') < 0)) {
            return s;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(s.length());
        StringBuilder out = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // An escape needs two hex digits after '%'; a "%2" at the end, or "%zz", fails this
            // test and the '%' is copied as a plain character.
            if (c == '%' && i + 2 < s.length()
                    && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                // Decoded bytes collect until the next plain character, so consecutive escapes
                // that form one multi-byte UTF-8 character are decoded together; "a%20b" gives "a
                // b".
                bytes.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 3;
                continue;
            }
            flush(bytes, out);
            out.append(plusIsSpace && c == '+' ? ' ' : c);
            i++;
        }
        flush(bytes, out);
        return out.toString();
    }

    private static void flush(ByteArrayOutputStream bytes, StringBuilder out) {
        if (bytes.size() > 0) {
            try {
                // Byte sequences that are not valid UTF-8 become replacement characters instead of
                // raising an error.
                out.append(bytes.toString("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            bytes.reset();
        }
    }

    private static int hex(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    @Override
    public String toString() {
        return raw;
    }
}
