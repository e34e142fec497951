/*
 * Starts and stops the WebSocket server. The Lazy defers building LocalWsServer until the first
 * call, and because the server is a singleton, both methods act on the same instance.
 */
package com.brivivan.android.pc.servers.websocket;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

public class LocalWsService {

    @Inject
    Lazy<LocalWsServer> serverLazy;

    public final void startServer() {
        LocalWsServer server = serverLazy.get();
        server.start();
    }

    public final void stopServer() throws IOException, InterruptedException {
        LocalWsServer server = serverLazy.get();
        server.stop();
    }
}
