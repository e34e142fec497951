/*
 * Holds one ServerConfig$ServiceState value; the field is package-private, so classes in this
 * package can read or change it directly.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.servers.ServerConfig$ServiceState;

/**
 * The servers' new state, posted by LocalService.
 */
public class ServerStateChangedEvent {
    ServerConfig$ServiceState state;

    public ServerStateChangedEvent(ServerConfig$ServiceState state) {
        this.state = state;
    }

    public ServerConfig$ServiceState getState() {
        return state;
    }
}
