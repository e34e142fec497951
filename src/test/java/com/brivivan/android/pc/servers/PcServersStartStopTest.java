/*
 * Checks the server lifecycle driven through LocalService intents. An anonymous Otto subscriber
 * collects every ServerStateChangedEvent into a list. The test counts one event after start_all
 * and a second after stop_all, alongside checks that both ports accept and then refuse connections
 * and that the object graph is set and then cleared. The second test shows that a repeated
 * start_all keeps the same graph and port, and tearDown stops whatever a test left running.
 */
package com.brivivan.android.pc.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.ServerStateChangedEvent;
import com.brivivan.android.pc.services.LocalService;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start_all intent opens the HTTP and WebSocket ports and posts the listening state; stop_all
 * closes them again and posts the stopped state.
 */
@RunWith(RobolectricTestRunner.class)
public class PcServersStartStopTest {

    /**
     * Filled by the subscriber below and read after startAll and awaitState have idled the main
     * looper.
     */
    private final List<ServerStateChangedEvent> events = new ArrayList<ServerStateChangedEvent>();
    private final Object subscriber = new Object() {
        @Subscribe
        public void onStateChanged(ServerStateChangedEvent event) {
            events.add(event);
        }
    };

    @After
    public void tearDown() throws Exception {
        PcServersTestSupport.stopAllIfListening();
    }

    @Test
    public void startAllOpensThePortsAndStopAllClosesThem() throws Exception {
        // Registered before the start so the listening event is caught. It is unregistered in
        // finally so a failing assertion does not leave it on the shared bus for later tests.
        EventBusProvider.getInstance().register(subscriber);
        try {
            PcServersTestSupport.startAll();
            ServerConfig config = ServerConfig.getInstance();
            assertTrue(PcServersTestSupport.awaitAccepting(config.commandPort, true));
            assertTrue(PcServersTestSupport.awaitAccepting(config.transferPort, true));
            assertNotNull(LocalService.getObjectGraph());
            // Exactly one event so far, the one from startAll.
            assertEquals(1, events.size());

            PcServersTestSupport.sendToLocalService(LocalService.ACTION_STOP_ALL);
            PcServersTestSupport.awaitState(ServerConfig$ServiceState.stopped);
            assertTrue(PcServersTestSupport.awaitAccepting(config.commandPort, false));
            assertTrue(PcServersTestSupport.awaitAccepting(config.transferPort, false));
            assertNull(LocalService.getObjectGraph());
            // Stopping adds exactly one more event.
            assertEquals(2, events.size());
        } finally {
            EventBusProvider.getInstance().unregister(subscriber);
        }
    }

    @Test
    public void aSecondStartAllLeavesTheRunningServersAlone() throws Exception {
        PcServersTestSupport.startAll();
        int port = ServerConfig.getInstance().commandPort;
        // Kept so it can be compared by identity after the second start.
        Object graph = LocalService.getObjectGraph();
        PcServersTestSupport.sendToLocalService(LocalService.ACTION_START_ALL);
        PcServersTestSupport.awaitState(ServerConfig$ServiceState.listening);
        // This compares identity, not equality: the same graph object must still be in place, so
        // the second start did not replace it.
        assertTrue(graph == LocalService.getObjectGraph());
        assertTrue(PcServersTestSupport.accepts(port));
    }
}
