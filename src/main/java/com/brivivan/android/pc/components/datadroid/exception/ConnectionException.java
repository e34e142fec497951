/*
 * A checked exception that carries an HTTP status code with its message; the cause-only
 * constructor fixes the code at -1.
 */
package com.brivivan.android.pc.components.datadroid.exception;

/**
 * Thrown by an operation when the network call fails; statusCode is the HTTP status, or -1 when
 * no answer came.
 */
public class ConnectionException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Set once in the constructor and never changed.
     */
    private final int statusCode;

    public ConnectionException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public ConnectionException(Throwable cause) {
        super(cause);
        this.statusCode = -1;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
