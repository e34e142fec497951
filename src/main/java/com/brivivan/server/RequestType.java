/*
 * Classifies requests by path and by header. isPrimary takes every "/sdctl/" path except the exact
 * ping path that isIgnored matches, and isGzipDisabled reads Accept-Encoding.
 */
package com.brivivan.server;

import com.brivivan.server.http.query.HttpRequest;

import java.util.Locale;

/**
 * Sorts requests for the request collectors and for the response encoding:
 * primary requests are the PC client's commands ("/sdctl/..."), ignored ones are its heartbeat
 * ping, which must not count as activity, and the rest (the web pages) go to the default
 * collector.
 */
public final class RequestType {

    public static final String PRIMARY_PREFIX = "/sdctl/";
    public static final String PING_PATH = "/sdctl/comm/ping/";

    private RequestType() {
    }

    public static boolean isPrimary(HttpRequest request) {
        String path = request.getPath();
        // The ping path also starts with the prefix, so only the isIgnored check keeps it out.
        // "/sdctl/comm/ping/x" does not equal PING_PATH and counts as primary.
        return path.startsWith(PRIMARY_PREFIX) && !isIgnored(request);
    }

    public static boolean isIgnored(HttpRequest request) {
        return PING_PATH.equals(request.getPath());
    }

    /** True when the client does not accept a gzip body. */
    public static boolean isGzipDisabled(HttpRequest request) {
        String accept = request.getHeader("Accept-Encoding");
        // A missing header means no gzip. The match is a case-insensitive substring test, so
        // "GZIP, deflate" allows gzip.
        return accept == null || !accept.toLowerCase(Locale.US).contains("gzip");
    }
}
