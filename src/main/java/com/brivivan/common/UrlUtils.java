/*
 * Returns the last segment of a URL or path, or null when there is none.
 */
package com.brivivan.common;

/**
 * Pieces of URLs and paths.
 */
public class UrlUtils {

    /** The text after the last '/', or null for null or a text ending in '/'. */
    public static String getLastPart(String url) {
        if (url == null) {
            return null;
        }
        // With no slash, lastIndexOf gives -1, so the whole text is kept: "a.jpg" stays "a.jpg",
        // and "/x/a.jpg" gives "a.jpg".
        int slash = url.lastIndexOf('/');
        String last = url.substring(slash + 1);
        return last.length() == 0 ? null : last;
    }
}
