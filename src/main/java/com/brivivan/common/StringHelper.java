/*
 * Tests a text against a list of values, ignoring case.
 */
package com.brivivan.common;

/**
 * Text tests of the PC server's handlers.
 */
public class StringHelper {

    /** Whether the text equals one of the values, case ignored. */
    public boolean inIgnoreCases(String text, String[] values) {
        // A null text never matches. A null entry in the array never matches either, and an empty
        // array gives false.
        if (text == null) {
            return false;
        }
        for (String v : values) {
            if (text.equalsIgnoreCase(v)) {
                return true;
            }
        }
        return false;
    }
}
