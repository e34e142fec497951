/*
 * Hands out command ids from one process-wide atomic counter, so threads never get the same id.
 * The first call returns 1 and each later call returns one more.
 */
package com.brivivan.android.pc.components.rootmanager.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the root manager: ids for the commands sent to the root shell.
 */
public class RootUtils {
    private static final AtomicInteger commandIds = new AtomicInteger();

    private RootUtils() {
    }

    /** A new id for each command, so the shell can tell whose end marker it reads. */
    public static int getCommandId() {
        return commandIds.incrementAndGet();
    }
}
