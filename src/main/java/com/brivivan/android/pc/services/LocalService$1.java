/*
 * Applies a server state on the thread that runs it, which is the main thread when the service's
 * handler posts it, and announces the state on the event bus.
 */
package com.brivivan.android.pc.services;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.ServerStateChangedEvent;
import com.brivivan.android.pc.servers.ServerConfig$ServiceState;

class LocalService$1
    implements Runnable
{

    final LocalService service;
    final ServerConfig$ServiceState state;


    LocalService$1(LocalService service, ServerConfig$ServiceState state)
    {
        this.service = service;
        this.state = state;
    }

    @Override
    public void run()
    {
        // Only a real change is stored and posted, so subscribers never get the same state twice
        // in a row.
        if (service.serverConfig.serviceState != state)
        {
            service.serverConfig.serviceState = state;
            EventBusProvider.getInstance().post(new ServerStateChangedEvent(state));
        }
    }
}
