/*
 * Maps the method token of a request line to one of six constants by exact, case-sensitive name;
 * anything else, including lower-case "get", yields null.
 */
package com.brivivan.server.http.query;

/**
 * The request methods the server accepts.
 */
public enum Method {
    GET, POST, PUT, DELETE, HEAD, OPTIONS;

    /**
     * The method of a request line's first word, or null when the server does not know it.
     */
    public static Method parse(String name) {
        if (name == null) {
            return null;
        }
        for (Method m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
