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

    public final void setChannel(EventChannel paramEventChannel)
    {
        channel = paramEventChannel;
    }

    public final boolean startMonitoring()
    {
        return eventMonitor.startMonitoring();
    }

    public final boolean stopMonitoring()
    {
        return eventMonitor.stopMonitoring();
    }

    public final boolean sendMessage(String paramString)
    {
        boolean bool = false;
        if (channel != null)
            return channel.dispatch(paramString);
        return bool;
    }

    public final boolean sendEvent(AbstractEvent paramAbstractEvent)
    {
        return sendMessage(paramAbstractEvent.toString());
    }
}
