/*
 * Gives handlers a single access point for the shared HandlerConfig by forwarding reads and writes
 * to SingletonPool, keyed by the HandlerConfig class. It keeps no copy of its own, so
 * setHandlerConfig changes what every later read returns.
 */
package com.brivivan.airdroid.configs;

import com.brivivan.server.configs.SingletonPool;

/**
 * Where the handlers find the one HandlerConfig; it is the instance that SingletonPool holds, so
 * both ways of asking give the same settings.
 */
public final class HttpHandlerConfigStorage {

    /**
     * Created eagerly when the class loads.
     */
    private static final HttpHandlerConfigStorage instance = new HttpHandlerConfigStorage();

    private HttpHandlerConfigStorage() {
    }

    public static HttpHandlerConfigStorage getInstance() {
        return instance;
    }

    public HandlerConfig getHandlerConfig() {
        return SingletonPool.getInstance().get(HandlerConfig.class);
    }

    /** Same as {@link #getHandlerConfig()}. */
    public HandlerConfig getConfig() {
        return getHandlerConfig();
    }

    public void setHandlerConfig(HandlerConfig config) {
        SingletonPool.getInstance().put(HandlerConfig.class, config);
    }
}
