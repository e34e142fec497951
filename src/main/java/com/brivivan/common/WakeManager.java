/*
 * A lazily made singleton records the time of each client request and holds a partial wake lock
 * for a minute afterwards. The lock is made once and is not reference-counted, so repeated
 * acquires never need matching releases.
 */
package com.brivivan.common;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake for a while after each request of the PC client.
 */
public class WakeManager {
    /**
     * 60,000 ms: how long each request keeps the CPU awake.
     */
    public static final long WAKE_MILLIS = 60 * 1000L;
    private static WakeManager sInstance;

    private PowerManager.WakeLock wakeLock;
    private long lastRequest;

    public static synchronized WakeManager getInstance() {
        if (sInstance == null) {
            sInstance = new WakeManager();
        }
        return sInstance;
    }

    public final long getLastRequest() {
        return lastRequest;
    }

    public synchronized void onPreDoLikeServlet(Context context) {
        // The time is stored before the null check, so a request without a context still counts.
        lastRequest = System.currentTimeMillis();
        if (context == null) {
            return;
        }
        try {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                // Without a PowerManager no lock is made, and the next request tries again.
                if (pm == null) {
                    return;
                }
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pcserver:request");
                // Not reference-counted, so many acquires are freed by one timeout or one release.
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire(WAKE_MILLIS);
        } catch (SecurityException e) {
            // no WAKE_LOCK permission: the request is served all the same
        }
    }
}
