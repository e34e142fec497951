/*
 * Turns each battery broadcast into a percent and a charging flag held in static volatile fields,
 * readable from any thread. The first broadcast only records the state. After that, a broadcast
 * that changes either value builds a DeviceStatusEvent, adds the signal from PhoneStateObserver
 * when it is injected, and sends the event through EventService.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.DeviceStatusEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the battery level (percent) and charging state from the ACTION_BATTERY_CHANGED broadcasts
 * and sends the PC a DeviceStatusEvent when either changes. The state is static so that the
 * handlers' device info can read it without the servers' object graph.
 */
@Singleton
public class BatteryReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances; -1 means unknown, until a broadcast carries a usable level.
     */
    private static volatile int level = -1;
    private static volatile boolean charging = false;

    /**
     * Kept per instance, so a new receiver treats its first broadcast as the starting state even
     * when the static values are already set.
     */
    private volatile boolean ready = false;

    @Inject
    EventService eventService;
    @Inject
    PhoneStateObserver phoneStateObserver;

    @Inject
    public BatteryReceiver() {
    }

    /** Battery level in percent, -1 before the first broadcast. */
    public static int getLevel() {
        return level;
    }

    /** Same as {@link #getLevel()}. */
    public static int getBatteryLevel() {
        return getLevel();
    }

    public static boolean isCharging() {
        return charging;
    }

    /** Whether this receiver has had a battery broadcast. */
    public final boolean isReady() {
        return ready;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the raw level to a percent with integer division, so level 45 of scale 50 gives
        // 90; a missing level or a scale of zero or less gives -1.
        int newLevel = raw >= 0 && scale > 0 ? raw * 100 / scale : -1;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Full counts as charging, so a phone still on the charger at 100% reports charging.
        boolean newCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        // the first (sticky) broadcast only gives the starting state
        boolean changed = ready && (newLevel != level || newCharging != charging);
        level = newLevel;
        charging = newCharging;
        ready = true;
        // With eventService not injected, the state is still recorded but nothing is sent.
        if (changed && eventService != null) {
            DeviceStatusEvent event = new DeviceStatusEvent();
            if (phoneStateObserver != null) {
                event.signal = phoneStateObserver.getSignalLevel();
            }
            eventService.sendEvent(event);
        }
    }
}
