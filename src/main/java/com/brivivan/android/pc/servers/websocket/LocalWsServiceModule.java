/*
 * Dagger module that provides the address LocalWsServer listens on and may inject LocalWsService
 * and LocalService.
 */
package com.brivivan.android.pc.servers.websocket;

import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.services.LocalService;

import dagger.Module;
import dagger.Provides;

import java.net.InetSocketAddress;

@Module(complete = false, injects = {
		LocalWsService.class,
        LocalService.class
})
public class LocalWsServiceModule {

    @Provides
    InetSocketAddress provideInetSocketAddress() {
        // Only a port is given, so the socket binds to the wildcard address, covering all local
        // interfaces.
        return new InetSocketAddress(ServerConfig.getInstance().transferPort);
    }

}
