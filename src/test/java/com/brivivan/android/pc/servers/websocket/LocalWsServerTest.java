package com.brivivan.android.pc.servers.websocket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.DefaultAuthManager;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.CallStateEvent;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The WebSocket channel on Java-WebSocket 1.3.0: an open connection becomes the EventService's
 * channel, events reach the PC, a PC message is answered with the device status, and a closed
 * connection is no longer a channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalWsServerTest {

    @Test
    public void openConnectionCarriesEventsUntilItCloses() throws Exception {
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        LocalWsServer server = new LocalWsServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        EventService eventService = new EventService();
        server.eventService = eventService;
        server.authManager = new DefaultAuthManager();
        server.start();
        final BlockingQueue<String> messages = new LinkedBlockingQueue<String>();
        WebSocketClient client = newClient(port, messages);
        try {
            boolean connected = false;
            for (int i = 0; i < 100 && !connected; i++) {
                connected = client.connectBlocking();
                if (!connected) {
                    Thread.sleep(50);
                    // the server binds on its own thread: try again
                    client = newClient(port, messages);
                }
            }
            assertTrue(connected);
            for (int i = 0; i < 500 && !server.isReady(); i++) {
                Thread.sleep(20);
            }
            CallStateEvent call = new CallStateEvent();
            call.type = 3;
            call.number = "5551234";
            assertTrue(eventService.sendEvent(call));
            String m = messages.poll(10, TimeUnit.SECONDS);
            assertNotNull(m);
            assertTrue(m, m.contains("\"event_type\":\"call_state\"") && m.contains("5551234"));

            client.send("status?");
            m = messages.poll(10, TimeUnit.SECONDS);
            assertNotNull(m);
            assertTrue(m, m.contains("\"event_type\":\"device_status\""));

            client.closeBlocking();
            for (int i = 0; i < 500 && server.isReady(); i++) {
                Thread.sleep(20);
            }
            assertTrue(!server.isReady());
            assertTrue(!eventService.sendEvent(call));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aConnectionTheAuthManagerRefusesIsClosed() throws Exception {
        LocalWsServer server = listeningServer(new AuthManager() {
            @Override
            public boolean isAuthorized() {
                return false;
            }
        });
        try {
            WebSocketClient client = newClient(server.getAddress().getPort(), new LinkedBlockingQueue<String>());
            client.connectBlocking();
            for (int i = 0; i < 500 && !client.getConnection().isClosed(); i++) {
                Thread.sleep(20);
            }
            assertTrue(client.getConnection().isClosed());
            assertTrue(!server.isReady());
        } finally {
            stopWhenClosed(server);
        }
    }

    @Test
    public void aResetConnectionLeavesTheServerServingTheNext() throws Exception {
        LocalWsServer server = listeningServer(new DefaultAuthManager());
        int port = server.getAddress().getPort();
        try {
            Socket pc = handshake(port);
            for (int i = 0; i < 500 && !server.isReady(); i++) {
                Thread.sleep(20);
            }
            // the PC's end drops the connection with a reset
            pc.setSoLinger(true, 0);
            pc.close();
            for (int i = 0; i < 500 && server.isReady(); i++) {
                Thread.sleep(20);
            }
            Socket next = handshake(port);
            for (int i = 0; i < 500 && !server.isReady(); i++) {
                Thread.sleep(20);
            }
            next.close();
        } finally {
            stopWhenClosed(server);
        }
    }

    /** Opens a WebSocket connection by hand and reads the server's switch of protocols. */
    private static Socket handshake(int port) throws IOException {
        Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
        s.setSoTimeout(5000);
        s.getOutputStream().write(("GET /token HTTP/1.1\r\nHost: 127.0.0.1\r\nUpgrade: websocket\r\n"
                + "Connection: Upgrade\r\nSec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\n"
                + "Sec-WebSocket-Version: 13\r\n\r\n").getBytes("ISO-8859-1"));
        byte[] b = new byte[12];
        int n = 0;
        int r;
        while (n < b.length && (r = s.getInputStream().read(b, n, b.length - n)) > 0) {
            n += r;
        }
        assertTrue(new String(b, "ISO-8859-1").startsWith("HTTP/1.1 101"));
        return s;
    }

    @Test
    public void aStoppedServerFreesItsPortForTheNextStart() throws Exception {
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        LocalWsServer server = new LocalWsServer(address);
        server.eventService = new EventService();
        server.start();
        boolean listening = false;
        for (int i = 0; i < 100 && !listening; i++) {
            Socket s = new Socket();
            try {
                s.connect(address, 1000);
                listening = true;
            } catch (IOException e) {
                Thread.sleep(50);
            } finally {
                s.close();
            }
        }
        assertTrue(listening);
        server.stop();
        // the next start_all binds the same port
        ServerSocket again = new ServerSocket();
        try {
            again.bind(address);
        } finally {
            again.close();
        }
    }

    /** A server on a free loopback port, with the given auth manager, once it listens. */
    private static LocalWsServer listeningServer(AuthManager authManager) throws Exception {
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        LocalWsServer server = new LocalWsServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        server.eventService = new EventService();
        server.authManager = authManager;
        server.start();
        // the server binds on its own thread: wait until it listens
        for (int i = 0; i < 100 && !accepts(port); i++) {
            Thread.sleep(50);
        }
        return server;
    }

    /**
     * Stops the server once it has let go of its connections: Java-WebSocket 1.3.0's stop, closing
     * a connection while the server is still closing it, deadlocks.
     */
    private static void stopWhenClosed(LocalWsServer server) throws Exception {
        for (int i = 0; i < 500 && !server.connections().isEmpty(); i++) {
            Thread.sleep(20);
        }
        server.stop();
    }

    private static boolean accepts(int port) {
        try {
            new Socket(InetAddress.getLoopbackAddress(), port).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static WebSocketClient newClient(int port, final BlockingQueue<String> messages) throws Exception {
        return new WebSocketClient(new URI("ws://127.0.0.1:" + port + "/token")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                messages.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
    }
}
