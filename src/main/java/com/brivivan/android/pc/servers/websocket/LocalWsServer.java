package com.brivivan.android.pc.servers.websocket;

import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.event.EventChannel;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.DeviceStatusEvent;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketServer;
import org.java_websocket.handshake.ClientHandshake;

@Singleton
public class LocalWsServer extends WebSocketServer implements EventChannel {

    public static Logger LOG = Logger.getLogger("LocalWsServer");

    @Inject
    EventService eventService;
    @Inject
    AuthManager authManager;

    private ArrayList<WebSocket> sockets = new ArrayList<WebSocket>();

    @Inject
    public LocalWsServer(InetSocketAddress address) {
        super(address);
        sockets.clear();
    }

    @Override
    public final int getStatus() {
        return 0;
    }

    @Override
    public final boolean dispatch(String msg) {
        boolean r = false;
        for (WebSocket socket: sockets) {
            try {
                socket.a(msg);
                r = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    @Override
    public final boolean isReady() {
        return sockets.size() > 0;
    }

    @Override
    public final void a(WebSocket conn, ClientHandshake handshake) {
        // the token is the requested path without its leading slash
        String token = handshake.a();
        if (token != null && token.startsWith("/")) {
            token = token.substring(1);
        }
        LOG.a("onOpen token: " + (token == null ? "null" : "***"));
        sockets.add(conn);
        eventService.setChannel(this);
    }

    @Override
    public final void a(WebSocket conn) {
        sockets.remove(conn);
    }

    @Override
    public final void b(WebSocket conn) {
        DeviceStatusEvent de = new DeviceStatusEvent();
        try {
            conn.a(de.toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void c(WebSocket conn) {
        try {
            conn.a(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sockets.remove(conn);
        }
    }

    private void closeSocket(WebSocket conn) {
        try {
            conn.a(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sockets.remove(conn);
        }
    }

    private static String getToken(ClientHandshake handshake) {
        String token = handshake.a();
        if (token != null && token.startsWith("/")) {
            token = token.substring(1);
        }
        return token;
    }
}
