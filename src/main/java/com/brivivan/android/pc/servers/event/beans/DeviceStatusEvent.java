/*
 * The battery fields are a snapshot of BatteryReceiver's static state taken in the constructor, so
 * an event built before the first broadcast reports battery -1. Callers set signal afterwards.
 */
package com.brivivan.android.pc.servers.event.beans;

import com.brivivan.android.pc.servers.event.observers.BatteryReceiver;

/**
 * Battery and signal state of the phone. A new event holds the last battery state that
 * BatteryReceiver saw; the signal level (0..4) is -1 until the sender knows it.
 */
public class DeviceStatusEvent extends AbstractEvent {

    public static final String TYPE = "device_status";

    public int battery;
    public boolean battery_charging;
    public int signal = -1;

    public DeviceStatusEvent() {
        super(TYPE);
        battery = BatteryReceiver.getLevel();
        battery_charging = BatteryReceiver.isCharging();
    }
}
