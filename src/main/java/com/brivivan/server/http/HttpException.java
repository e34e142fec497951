/*
 * A checked exception with a message and an optional cause. HttpRequest subclasses it for methods
 * it can't serve, and the server answers that subclass with 501 instead of 400.
 */
package com.brivivan.server.http;

/**
 * Raised by the HTTP server and its handlers when a request can't be served or the server can't
 * change state.
 */
public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
