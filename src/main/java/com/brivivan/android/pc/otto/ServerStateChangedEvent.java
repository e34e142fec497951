package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.servers.ServerConfig$ServiceState;

/**
 * Package-private state, readable only by classes in this package.
 */
public class ServerStateChangedEvent {
    ServerConfig$ServiceState state;

    public ServerStateChangedEvent(ServerConfig$ServiceState state) {
        this.state = state;
    }
}
