/*
 * Checks the events the WebSocket server pushes to a connected PC. setUp registers the SMS
 * provider and starts the servers. connect opens a client on the transfer port, queues every text
 * message it receives, and waits for the first device_status. next then takes messages from that
 * queue by event_type while idling the main looper, so events posted there can be produced and
 * sent. Messages of other types are dropped for good. Each test then causes a ringing call or an
 * inserted SMS and waits for the matching event.
 */
package com.brivivan.android.pc.servers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brivivan.stubs.providers.SmsProviderStub;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A PC connected to the WebSocket server gets the phone's status, and then the events of what
 * happens on the phone (here an incoming call).
 */
@RunWith(RobolectricTestRunner.class)
public class PcWebSocketEventsTest {

    /**
     * The client's own thread writes to it in onMessage and next reads it on the test thread, so a
     * blocking concurrent queue carries the messages between them.
     */
    private final BlockingQueue<String> messages = new LinkedBlockingQueue<String>();
    /**
     * Kept in a field so tearDown can close it; it stays null when a test fails before connect.
     */
    private WebSocketClient client;

    @Before
    public void setUp() throws Exception {
        // The SMS provider exists before the servers start, and the SMS test inserts its row
        // through it.
        Robolectric.buildContentProvider(SmsProviderStub.class).create(SmsProviderStub.AUTHORITY);
        PcServersTestSupport.startAll();
    }

    @After
    public void tearDown() throws Exception {
        // The client is closed before the servers are stopped.
        if (client != null) {
            client.close();
        }
        PcServersTestSupport.stopAllIfListening();
    }

    /** The next message of the type, skipping others; the main looper runs meanwhile. */
    private JSONObject next(String type) throws Exception {
        // Waits up to 15 seconds in total, idling the main looper before each 50 ms poll. It
        // returns null on timeout so callers can assert with their own message.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String m = messages.poll(50, TimeUnit.MILLISECONDS);
            if (m != null) {
                JSONObject o = new JSONObject(m);
                // A message without event_type, or of another type, never matches, and it is
                // discarded rather than put back.
                if (type.equals(o.optString("event_type"))) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Connects, and returns the first device status: the server has then taken the PC as its channel. */
    private JSONObject connect() throws Exception {
        // Uses the transfer port chosen for this test, read at call time.
        URI uri = new URI("ws://127.0.0.1:" + ServerConfig.getInstance().transferPort + "/token");
        // Only onMessage does anything; open, close and error are ignored, so a failed connection
        // shows up only as connectBlocking returning false.
        client = new WebSocketClient(uri) {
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
        assertTrue(client.connectBlocking());
        JSONObject status = next("device_status");
        assertNotNull("no device status event", status);
        return status;
    }

    @Test
    public void pcGetsDeviceStatusThenTheCallEvent() throws Exception {
        JSONObject status = connect();
        // Only the presence of the battery and signal keys is checked, not their values.
        assertTrue(status.has("battery"));
        assertTrue(status.has("signal"));

        // a call rings on the phone
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the shadow's call state notifies the listeners registered with the
        // TelephonyManager. The matching event must then carry type 3 and this same number.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");

        JSONObject call = next("call_state");
        assertNotNull("no call event", call);
        assertTrue(call.toString(), call.getInt("type") == 3);
        assertTrue(call.toString(), "5551234".equals(call.getString("number")));
    }

    @Test
    public void pcGetsTheFirstSmsThatArrivesAfterTheStart() throws Exception {
        connect();
        // The row is inserted after connect has returned, so it arrives after the start, as the
        // test name requires.
        ContentValues sms = new ContentValues();
        sms.put("address", "5550009");
        sms.put("body", "first after start");
        sms.put("type", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), sms);

        JSONObject received = next("sms_received");
        assertNotNull("no sms event", received);
        // Only the body is compared, and it must be the text of the row just inserted.
        assertTrue(received.toString(), "first after start".equals(received.getString("body")));
    }
}
