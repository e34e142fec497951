/*
 * Runs a local WebSocket server that keeps a list of authorized client connections and acts as an
 * event channel, so that dispatch sends each event string to every connection in that list. onOpen
 * asks authManager whether the connection is allowed. If it is not, the connection is closed. If
 * it is, the connection is added to the list and the server registers itself with eventService.
 * onClose, onError and the rejection path remove connections from the list. stop also releases the
 * selector inside the library.
 */
package com.brivivan.android.pc.servers.websocket;

import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.event.EventChannel;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.DeviceStatusEvent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.nio.channels.NotYetConnectedException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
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
        // r turns true once any send succeeds. A failing socket is only printed, so the remaining
        // sockets are still tried. With no sockets, the result is false.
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
        // This is true while at least one authorized connection is registered.
        return sockets.size() > 0;
    }

    @Override
    public final void onOpen(WebSocket conn, ClientHandshake handshake) {
        // the token is the requested path without its leading slash
        String token = handshake.getResourceDescriptor();
        if (token != null && token.startsWith("/")) {
            token = token.substring(1);
        }
        // Only whether a token exists is logged, never its value.
        LOG.debug("onOpen token: " + (token == null ? "null" : "***"));
        // A rejected connection is closed before it is added to sockets, so it never receives
        // dispatched messages.
        if (!authManager.isAuthorized()) {
            closeSocket(conn);
            return;
        }
        sockets.add(conn);
        // This runs on every accepted connection, handing the same instance to eventService each
        // time.
        eventService.setChannel(this);
    }

    @Override
    public final void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sockets.remove(conn);
    }

    @Override
    public final void onMessage(WebSocket conn, String message) {
        // Any text message, whatever its content, is answered with the string form of a newly
        // created DeviceStatusEvent.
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
            conn.close(CloseFrame.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The removal sits in finally, so the connection leaves the broadcast list even if
            // close throws.
            sockets.remove(conn);
        }
    }

    /**
     * Java-WebSocket 1.3.0 closes its listening channel while the channel is still registered with
     * the selector, and nothing selects on that selector again: the port would stay bound (and a
     * later start could not listen on it) until the selector is closed as well.
     */
    @Override
    public void stop(int timeout) throws IOException, InterruptedException {
        super.stop(timeout);
        sockets.clear();
        try {
            // The private field is read by name. If it cannot be found or read, the failure is
            // logged and stop still returns normally.
            Field field = WebSocketServer.class.getDeclaredField("selector");
            field.setAccessible(true);
            Selector selector = (Selector) field.get(this);
            if (selector != null) {
                selector.close();
            }
        } catch (ReflectiveOperationException e) {
            LOG.info("selector not released: " + e);
        }
    }

    /**
     * Closes with POLICY_VALIDATION to signal the rejection, and always drops the connection from
     * sockets.
     */
    private void closeSocket(WebSocket conn) {
        try {
            conn.close(CloseFrame.POLICY_VALIDATION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sockets.remove(conn);
        }
    }

    /**
     * For example, "/abc" gives "abc", "abc" stays unchanged, and null is returned as null.
     */
    private static String getToken(ClientHandshake handshake) {
        String token = handshake.getResourceDescriptor();
        if (token != null && token.startsWith("/")) {
            token = token.substring(1);
        }
        return token;
    }
}
