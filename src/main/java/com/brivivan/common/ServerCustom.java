/*
 * Holds static hooks and constants that the server handlers read. The four interfaces are
 * implemented elsewhere and stored in the public static fields. Those fields stay null until
 * something assigns them, so every reader must check before calling. The nested classes keep a
 * port number and a string resource id in static fields that are not final.
 */
package com.brivivan.common;

import com.brivivan.server.ServerCollectorFactory;

/**
 * The hooks through which the PC server's handlers reach the app: filled in at start by
 * servers.http.ServerCustomIniter. Each hook may be null until then, and callers check.
 */
public class ServerCustom {

    /** Told of what the PC client sent to the phone. */
    public interface Callback {
        void onNewTextUpload(String text);

        void onNewUpload(String from, String path);

        void onNewUrlOpen(String url);
    }

    /** Pushes events to the connected PC client. */
    public interface EventCenterEventPusher {
        void sendScreenshotOrientationEvent(int orientation);
    }

    /** Whether the local server is listening for a PC client. */
    public interface LocalServerConfigQuery {
        boolean isStateListening();
    }

    /** Battery and signal state of the phone. */
    public interface MoniterStateQuery {
        int getBatteryPercent();

        int getGsmSignalLevel();

        boolean isBatteryCharging();
    }

    /**
     * Each hook is a plain static field, not volatile and not synchronized. A reader that runs
     * before the hook is assigned sees null.
     */
    public static Callback sCallback;
    public static EventCenterEventPusher sEventCenterEventPusher;
    public static LocalServerConfigQuery sLocalServerConfigQuery;
    public static MoniterStateQuery sMoniterStateQuery;
    public static ServerCollectorFactory sServerCollectorFactory;

    /** Ports of the PC server that the web page is told of. */
    public static class AirDroidCustom {
        /**
         * Not final, so any code may reassign it, and readers get whatever value was set last.
         */
        public static int SSL_PORT = 8809;
    }

    /** Resource ids of the texts that the handlers send. */
    public static class ResString {
        public static int ps_screenshot_fname = com.brivivan.android.pc.R.string.ps_screenshot_fname;
    }
}
