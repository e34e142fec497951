/*
 * Measures step durations with wall-clock milliseconds. Call start first: before it, start is 0,
 * so the first step would log the time since the epoch. Each printTimeAndResets then reports the
 * interval and restarts it.
 */
package com.brivivan.common;

import org.apache.log4j.Logger;

/**
 * Logs how long the steps of a slow request take (at debug level).
 */
public class SDTimeLog {
    private static final Logger logger = Logger.getLogger("SDTimeLog");
    private final String tag;
    private long start;

    public SDTimeLog(String tag) {
        this.tag = tag;
    }

    public void start() {
        start = System.currentTimeMillis();
    }

    /** Logs the time since start (or the last step) for the step, and starts the next. */
    public void printTimeAndResets(String step) {
        long now = System.currentTimeMillis();
        logger.debug(tag + ": " + step + " " + (now - start) + "ms");
        start = now;
    }
}
