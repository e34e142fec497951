package com.brivivan.android.pc.servers.event;

import com.brivivan.android.pc.servers.event.beans.AbstractEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventService
{
    private EventChannel channel;

    @Inject
    EventMonitor eventMonitor;

    public final void setChannel(EventChannel eventChannel)
    {
        channel = eventChannel;
    }

    public final boolean startMonitoring()
    {
        return eventMonitor.startMonitoring();
    }

    public final boolean stopMonitoring()
    {
        return eventMonitor.stopMonitoring();
    }

    public final boolean sendMessage(String message)
    {
        boolean bool = false;
        if (channel != null)
            return channel.dispatch(message);
        return bool;
    }

    public final boolean sendEvent(AbstractEvent event)
    {
        return sendMessage(event.toString());
    }
}
