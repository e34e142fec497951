/*
 * Holds event codes and values as string constants with no behaviour, grouped by shared leading
 * digits. Each is a compile-time constant, so javac copies its text into every class that reads
 * it, and changing a value means recompiling those classes too.
 */
package com.garlator.tui.td;

/**
 * Constants for TalkingData event codes and values.
 */
public class TalkingDataConstants {

    public static final String CODE_11042 = "11042";
    public static final String CODE_11041 = "11041";
    public static final String CODE_11040 = "11040";
    /**
     * Unlike every other code here, this one ends with a hyphen, so appending a value such as
     * VALUE_1 yields "1105-1".
     */
    public static final String CODE_1105_PREFIX = "1105-";

    public static final String CODE_11052 = "11052";
    public static final String CODE_11051 = "11051";

    public static final String CODE_11060 = "11060";
    public static final String CODE_11061 = "11061";
    public static final String CODE_11062 = "11062";

    /**
     * These values are strings, not numbers, so they are compared with equals rather than
     * numerically.
     */
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";
    public static final String VALUE_4 = "4";

    public static final String CODE_10100 = "10100";
    public static final String CODE_10101 = "10101";
    public static final String CODE_10102 = "10102";
    public static final String CODE_10103 = "10103";

    public static final String CODE_10200 = "10200";
    public static final String CODE_10201 = "10201";
    public static final String CODE_10202 = "10202";

    public static final String CODE_10300 = "10300";

    // The _ALT constants carry the same values as the ones above them
    public static final String CODE_10401 = "10401";
    public static final String CODE_10451 = "10451";
    /**
     * Equal compile-time string constants are interned, so each pair is one object and even ==
     * matches them.
     */
    public static final String CODE_10401_ALT = "10401";
    public static final String CODE_10451_ALT = "10451";

    public static final String CODE_11400 = "11400";

    public static final String CODE_11000 = "11000";

    public static final String CODE_11010 = "11010";
    public static final String CODE_11011 = "11011";

    public static final String CODE_11020 = "11020";
    public static final String CODE_11021 = "11021";
    public static final String CODE_11022 = "11022";

    public static final String CODE_11030 = "11030";
    public static final String CODE_11031 = "11031";
    public static final String CODE_11032 = "11032";
}
