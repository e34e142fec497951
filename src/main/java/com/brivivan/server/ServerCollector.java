/*
 * Tallies one kind of request. collect bumps the count and stamps the time under the object's
 * lock, while the volatile fields let other threads read the latest values without locking. The
 * completed flag starts true and is only ever changed through setCompleted.
 */
package com.brivivan.server;

/**
 * Counts the requests of one kind that the server finished, and when the last one finished;
 * while a request runs the collector is not completed.
 */
public class ServerCollector {

    private final String name;
    private volatile boolean completed = true;
    private volatile long count = 0;
    private volatile long lastTime = 0;

    public ServerCollector(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** Records one finished request. */
    public synchronized void collect() {
        // count++ on a volatile is a read followed by a write, so collect is synchronized to stop
        // two finishing requests from losing an increment.
        count++;
        lastTime = System.currentTimeMillis();
    }

    public long getCount() {
        return count;
    }

    /** When the last request finished (ms since the epoch), 0 before any. */
    public long getLastTime() {
        return lastTime;
    }
}
