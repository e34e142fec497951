/*
 * A checked exception with message and message-plus-cause constructors and no extra fields.
 */
package com.brivivan.android.pc.components.datadroid.exception;

/**
 * Thrown by an operation when the data it needs is missing or unreadable.
 */
public class DataException extends Exception {
    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
