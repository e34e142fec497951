/*
 * Accumulates a URL in a StringBuilder and appends name=value pairs, each encoded as UTF-8 form
 * data; build and toString return the text. hasQuery records whether a '?' is already present, so
 * the first pair is preceded by '?' and later pairs by '&'.
 */
package com.brivivan.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Appends URL-encoded query parameters to a base URL.
 */
public class UrlBuilder {
    private final StringBuilder url;
    private boolean hasQuery;

    public UrlBuilder(String base) {
        url = new StringBuilder(base == null ? "" : base);
        // A base that already has a query, such as "/a?x=1", makes the next pair start with '&'.
        hasQuery = url.indexOf("?") >= 0;
    }

    public UrlBuilder add(String name, String value) {
        // A null value is skipped and leaves the URL unchanged.
        if (value == null) {
            return this;
        }
        // 0 stands for an empty builder. A base ending in '?' or '&' gets no second separator, so
        // "/a?" plus (b, 2) gives "/a?b=2".
        char last = url.length() > 0 ? url.charAt(url.length() - 1) : 0;
        if (!hasQuery) {
            url.append('?');
            hasQuery = true;
        } else if (last != '?' && last != '&') {
            url.append('&');
        }
        try {
            url.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the platform, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public UrlBuilder add(String name, int value) {
        return add(name, String.valueOf(value));
    }

    public String build() {
        return url.toString();
    }

    @Override
    public String toString() {
        return build();
    }
}
