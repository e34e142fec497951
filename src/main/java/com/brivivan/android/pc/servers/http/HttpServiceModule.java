/*
 * Declares how the HTTP server's parts are made for the injector: one socket factory, one handler
 * factory, one server and one authorizer. Each is a fresh concrete object, built on first request
 * and then held as a singleton. complete = false lets other modules bind whatever these objects
 * need.
 */
package com.brivivan.android.pc.servers.http;

import com.brivivan.android.pc.services.LocalService;
import com.brivivan.server.http.HttpServer;
import com.brivivan.server.http.HttpServerImpl;
import com.brivivan.server.http.security.Authorizer;
import com.brivivan.server.http.security.DefaultAuthorizer;
import com.brivivan.server.http.socket.NormalSocketFactory;
import com.brivivan.server.http.socket.SocketFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                HttpService.class,
                LocalService.class
        },
        library = true,
        complete = false
)
public class HttpServiceModule {

    @Provides @Singleton
    SocketFactory getNormalSocketFactory() {
        return new NormalSocketFactory();
    }

    @Provides @Singleton
    DaggerHttpHandlerFactory getHandlerFactory() {
        // HttpHandlerFactory is handed out as a DaggerHttpHandlerFactory, so it must be a subtype
        // of it.
        return new HttpHandlerFactory();
    }

    @Provides @Singleton
    HttpServer getHttpServer() {
        return new HttpServerImpl();
    }

    @Provides @Singleton
    Authorizer getAuthorizer() {
        return new DefaultAuthorizer();
    }

}
