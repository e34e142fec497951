/*
 * Formats a throwable as one line of text, first stripping reflective-call wrappers so that the
 * reported type is the exception the invoked code threw.
 */
package com.brivivan.airdroid;

import java.lang.reflect.InvocationTargetException;

/**
 * Turns an exception into the one-line text that handlers send back in their "err" field.
 */
public class ExceptionPrinter {

    /**
     * "Type: message" of the exception, or of the handler method's own exception when a
     * reflective call wraps it. Line breaks are flattened.
     */
    public static String a(Throwable e) {
        Throwable t = e;
        while (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        // Reached only when e itself is null, because the loop never steps onto a null cause.
        if (t == null) {
            return "";
        }
        String message = t.getMessage();
        String text = t.getClass().getSimpleName() + (message == null ? "" : ": " + message);
        return text.replace('\r', ' ').replace('\n', ' ');
    }
}
