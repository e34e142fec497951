/*
 * Each run builds a fresh DeviceStatusEvent, so the battery values are what BatteryReceiver holds
 * at that moment; it adds the signal level and sends the event.
 */
package com.brivivan.android.pc.servers.event.observers;

import com.brivivan.android.pc.servers.event.EventMonitor;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.DeviceStatusEvent;

import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Run by EventMonitor's timer every EventMonitor.PERIOD: sends the connected PC the battery and
 * signal state.
 */
public class DeviceStatusTimerTask extends TimerTask {

    @Inject
    EventService eventService;
    @Inject
    EventMonitor eventMonitor;

    @Inject
    public DeviceStatusTimerTask() {
    }

    @Override
    public void run() {
        try {
            DeviceStatusEvent event = new DeviceStatusEvent();
            // The signal comes from EventMonitor here, while BatteryReceiver asks
            // PhoneStateObserver.
            event.signal = eventMonitor.getPhoneStateValue();
            eventService.sendEvent(event);
        } catch (RuntimeException e) {
            // a failed round must not cancel the timer
            e.printStackTrace();
        }
    }
}
