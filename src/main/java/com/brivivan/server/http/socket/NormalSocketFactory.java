/*
 * Creates the server's listening socket unencrypted, bound to the wildcard address on the given
 * port, with a queue of up to 50 pending connections.
 */
package com.brivivan.server.http.socket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/**
 * Plain (not TLS) server sockets on every interface, so that a PC on the same network or on the
 * USB link can reach the phone.
 */
public class NormalSocketFactory implements SocketFactory {

    /**
     * The system may refuse connections that arrive while this many are already waiting for
     * accept.
     */
    private static final int BACKLOG = 50;

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        ServerSocket socket = new ServerSocket();
        // a restart must not wait for the old connections' TIME_WAIT
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port), BACKLOG);
        return socket;
    }
}
