/*
 * Drives the PC servers through LocalService the way the app does. startAll writes free loopback
 * ports into the shared ServerConfig and sends start_all. It then waits on the main looper for the
 * listening state and for both ports to accept. stopAllIfListening sends stop_all only when the
 * state is not already stopped. Every wait polls against a deadline and checks once more at the
 * end, so a slow step fails an assertion instead of hanging.
 */
package com.brivivan.android.pc.servers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivan.android.pc.services.LocalService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts and stops the PC servers the way the app does, with the start_all / stop_all intents
 * to LocalService, on free ports.
 */
final class PcServersTestSupport {

    private PcServersTestSupport() {
    }

    static int freePort() throws IOException {
        // Port 0 lets the system pick a free loopback port. The socket is closed at once, so the
        // number is free only until something else binds it, and the ports are therefore picked
        // just before each start.
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            s.setReuseAddress(true);
            return s.getLocalPort();
        } finally {
            s.close();
        }
    }

    /** Points the servers at free ports. */
    static void useFreePorts() throws IOException {
        ServerConfig config = ServerConfig.getInstance();
        // Both ports go into the shared ServerConfig instance, from which the tests later read
        // them back, so useFreePorts has to run before start_all.
        config.commandPort = freePort();
        config.transferPort = freePort();
    }

    /** Sends the intent and waits until the service has handled it (it then stops itself, and is destroyed). */
    static void sendToLocalService(String action) throws InterruptedException {
        // create and startCommand(0, 1) hand the intent to the service's start path. The loop then
        // polls every 20 ms, for up to 15 seconds, until the service has stopped itself.
        ServiceController<LocalService> controller = Robolectric.buildService(LocalService.class, new Intent(action))
                .create().startCommand(0, 1);
        LocalService service = controller.get();
        long end = System.currentTimeMillis() + 15000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Fails with the action's name when 15 seconds pass without the service stopping itself.
        assertTrue("LocalService did not handle " + action, shadowOf(service).isStoppedBySelf());
        // as the system does once the service has stopped itself: its worker thread ends
        controller.destroy();
    }

    /** Runs the main looper until the servers reach the state (the service posts it there). */
    static void awaitState(ServerConfig$ServiceState state) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // The state only changes while this loop idles the main looper, because the service posts
        // it there.
        while (ServerConfig.getInstance().serviceState != state && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs any tasks still queued after the state changed, before the final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("state " + ServerConfig.getInstance().serviceState + ", wanted " + state,
                ServerConfig.getInstance().serviceState == state);
    }

    static boolean accepts(int port) {
        try {
            // A completed connect means the port is listening, and the socket is closed at once;
            // any IOException, including a refusal, counts as not accepting.
            new Socket(InetAddress.getLoopbackAddress(), port).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Waits until the port accepts (or stops accepting) connections. */
    static boolean awaitAccepting(int port, boolean accepting) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 seconds. Because it works in both directions, it waits
        // for a port to open after a start and to close after a stop.
        while (accepts(port) != accepting && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return accepts(port) == accepting;
    }

    /** Starts the servers, and waits until both ports accept (the WebSocket server binds on a thread of its own). */
    static void startAll() throws Exception {
        useFreePorts();
        sendToLocalService(LocalService.ACTION_START_ALL);
        awaitState(ServerConfig$ServiceState.listening);
        assertTrue(awaitAccepting(ServerConfig.getInstance().commandPort, true));
        assertTrue(awaitAccepting(ServerConfig.getInstance().transferPort, true));
    }

    static void stopAllIfListening() throws Exception {
        // Any state other than stopped triggers stop_all, so a test that already stopped the
        // servers is not sent a second stop.
        if (ServerConfig.getInstance().serviceState != ServerConfig$ServiceState.stopped) {
            sendToLocalService(LocalService.ACTION_STOP_ALL);
            awaitState(ServerConfig$ServiceState.stopped);
        }
    }
}
