/*
 * Creates its two collectors once with the factory and hands out the same instances on every call,
 * so every caller shares their counts and times.
 */
package com.brivivan.server;

/**
 * Hands the handlers the collector of each kind of request.
 */
public class ServerCollectorFactory {

    private final ServerCollector primaryCollector = new ServerCollector("primary");
    private final ServerCollector defaultCollector = new ServerCollector("default");

    public ServerCollector getPrimaryCollector() {
        return primaryCollector;
    }

    public ServerCollector getDefaultCollector() {
        return defaultCollector;
    }
}
