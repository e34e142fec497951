/*
 * Lets the server obtain its listening socket without depending on how that socket is built.
 */
package com.brivivan.server.http.socket;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Makes the listening socket of the HTTP server.
 */
public interface SocketFactory {

    ServerSocket createServerSocket(int port) throws IOException;
}
