/*
 * Forwards every change notification to the PC as a CalllogChangedEvent, with no filtering or
 * batching, so several quick changes send several events. onChange runs on the thread of the
 * Handler passed to the constructor.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.database.ContentObserver;
import android.os.Handler;

import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.CalllogChangedEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches the call log provider and tells the PC when the call log changed, so that its call log
 * page reloads.
 */
@Singleton
public class CalllogObserver extends ContentObserver {

    @Inject
    EventService eventService;

    @Inject
    public CalllogObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        eventService.sendEvent(new CalllogChangedEvent());
    }
}
