/*
 * Static helpers that set or clear the Content-Length, Content-Type and Set-Cookie headers of a
 * response, and read Content-Length and Content-Type from a request. The two a overloads only
 * forward; the argument type (long or String) picks which header they set.
 */
package com.brivivan.server.http.query;

/**
 * The common entity headers of requests and responses.
 */
public final class Head {

    private Head() {
    }

    /** Sets Content-Length; a negative length removes it and leaves the body unsized. */
    public static void setContentLength(HttpResponse response, long length) {
        // A negative length such as -1 for an unknown size removes the header instead of sending a
        // negative value.
        if (length < 0) {
            response.removeHeader("Content-Length");
        } else {
            response.setHeader("Content-Length", String.valueOf(length));
        }
    }

    /** Same as {@link #setContentLength(HttpResponse, long)}. */
    public static void a(HttpResponse response, long length) {
        setContentLength(response, length);
    }

    public static void setContentType(HttpResponse response, String contentType) {
        if (contentType == null) {
            response.removeHeader("Content-Type");
        } else {
            response.setHeader("Content-Type", contentType);
        }
    }

    /** Same as {@link #setContentType(HttpResponse, String)}. */
    public static void a(HttpResponse response, String contentType) {
        setContentType(response, contentType);
    }

    /**
     * Adds a Set-Cookie header.
     *
     * @param cookie "name=value"
     * @param path the path the cookie is sent back for
     */
    public static void setCookie(HttpResponse response, String cookie, String path) {
        // Uses addHeader rather than setHeader, so several cookies can go on one response. Cookie
        // "sid=5" with path "/sdctl/" gives "sid=5; path=/sdctl/". A null path sends the cookie
        // alone.
        response.addHeader("Set-Cookie", path == null ? cookie : cookie + "; path=" + path);
    }

    /** The request's Content-Length, or -1 when it has none or a bad one. */
    public static long getContentLength(HttpRequest request) {
        String value = request.getHeader("Content-Length");
        if (value == null) {
            return -1L;
        }
        try {
            // Spaces around the number are allowed, so " 12 " gives 12. "12a" gives -1, the same
            // as a missing header. A negative number in the header comes back unchanged.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public static String getContentType(HttpRequest request) {
        return request.getHeader("Content-Type");
    }
}
