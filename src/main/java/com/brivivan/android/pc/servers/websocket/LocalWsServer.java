package com.brivivan.android.pc.servers.websocket;

import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.event.EventChannel;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.DeviceStatusEvent;

import java.net.InetSocketAddress;
import java.nio.channels.NotYetConnectedException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

@Singleton
public class LocalWsServer extends WebSocketServer implements EventChannel {

    public static Logger LOG = Logger.getLogger("LocalWsServer");

    @Inject
    EventService eventService;
    @Inject
    AuthManager authManager;

    // written by the socket thread, read by the event senders' threads
    private List<WebSocket> sockets = new CopyOnWriteArrayList<WebSocket>();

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
                socket.send(msg);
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
    public final void onOpen(WebSocket conn, ClientHandshake handshake) {
        // the token is the requested path without its leading slash
        String token = handshake.getResourceDescriptor();
        if (token != null && token.startsWith("/")) {
            token = token.substring(1);
        }
        LOG.debug("onOpen token: " + (token == null ? "null" : "***"));
        sockets.add(conn);
        eventService.setChannel(this);
    }

    @Override
    public final void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sockets.remove(conn);
    }

    @Override
    public final void onMessage(WebSocket conn, String message) {
        DeviceStatusEvent de = new DeviceStatusEvent();
        try {
            conn.send(de.toString());
        } catch (NotYetConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(WebSocket conn, Exception ex) {
        try {
            conn.close(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sockets.remove(conn);
        }
    }

    private void closeSocket(WebSocket conn) {
        try {
            conn.close(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sockets.remove(conn);
        }
    }

    private static String getToken(ClientHandshake handshake) {
        String token = handshake.getResourceDescriptor();
        if (token != null && token.startsWith("/")) {
            token = token.substring(1);
        }
        return token;
    }
}
