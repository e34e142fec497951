/*
 * The server's lifecycle: start with a config, stop it, and ask for its state. HttpServerImpl
 * makes isStopped exactly the negation of isRunning.
 */
package com.brivivan.server.http;

/**
 * An HTTP server that serves the requests of the PC client with the handlers of its config.
 */
public interface HttpServer {

    /**
     * Opens the listening socket of the config and starts serving.
     */
    void start(HttpConfig config) throws HttpException;

    /**
     * Closes the listening socket and the open connections.
     */
    void stop() throws HttpException;

    boolean isRunning();

    boolean isStopped();
}
