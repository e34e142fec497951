/*
 * A plain checked exception with the three usual constructors. It adds no state, so any detail has
 * to travel in its message or its cause.
 */
package com.brivivan.android.pc.components.datadroid.exception;

/**
 * Thrown by an operation for an error of its own kind; the request service hands it to
 * RequestService.onCustomRequestException, whose bundle goes back to the listener.
 */
public class CustomRequestException extends Exception {
    private static final long serialVersionUID = 1L;

    public CustomRequestException() {
        super();
    }

    public CustomRequestException(String message) {
        super(message);
    }

    public CustomRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
