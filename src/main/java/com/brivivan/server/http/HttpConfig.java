/*
 * Bundles the server's settings. create is the only way to build one; it rejects a missing socket
 * or handler factory and a port outside 0 to 65535, and since there are no setters a config never
 * changes once made. The server reads the socket factory and port at start, and the timeout,
 * authorizer, handler factory and context for each connection and request.
 */
package com.brivivan.server.http;

import android.content.Context;

import com.brivivan.server.http.handler.HandlerFactory;
import com.brivivan.server.http.security.Authorizer;
import com.brivivan.server.http.socket.SocketFactory;

/**
 * What an {@link HttpServer} needs to serve: the port, where its sockets come from, who may ask,
 * and which handler answers each request.
 */
public class HttpConfig {

    /** Read timeout of an idle connection, in milliseconds. */
    public static final int DEFAULT_SO_TIMEOUT = 30 * 1000;

    private Context context;
    private int port;
    private SocketFactory socketFactory;
    private Authorizer authorizer;
    private HandlerFactory handlerFactory;
    /**
     * create never sets this, so every config uses the 30-second default. serveConnection applies
     * it to each client socket.
     */
    private int soTimeout = DEFAULT_SO_TIMEOUT;

    private HttpConfig() {
    }

    public static HttpConfig create(Context context, int port, SocketFactory socketFactory,
            Authorizer authorizer, HandlerFactory handlerFactory) {
        if (socketFactory == null || handlerFactory == null) {
            throw new IllegalArgumentException("socketFactory and handlerFactory are required.");
        }
        // 0 passes the check and lets the system choose the port, which the server's getLocalPort
        // then reports.
        if (port < 0 || port > 0xFFFF) {
            throw new IllegalArgumentException("Bad port: " + port);
        }
        HttpConfig config = new HttpConfig();
        config.context = context;
        config.port = port;
        config.socketFactory = socketFactory;
        // The authorizer and the context may be null. The server skips authorization when the
        // authorizer is null.
        config.authorizer = authorizer;
        config.handlerFactory = handlerFactory;
        return config;
    }

    public Context getContext() {
        return context;
    }

    public int getPort() {
        return port;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public Authorizer getAuthorizer() {
        return authorizer;
    }

    public HandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    public int getSoTimeout() {
        return soTimeout;
    }
}
