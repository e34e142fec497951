/*
 * Every onChange, including changes the app makes itself since selfChange is not checked, sends
 * one ContactsChangedEvent through EventService. The call runs on the thread of the injected
 * Handler, and eventService must be injected before the first change arrives.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.database.ContentObserver;
import android.os.Handler;

import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.ContactsChangedEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches the contacts provider and tells the PC when the contacts changed.
 */
@Singleton
public class ContactObserver extends ContentObserver {

    @Inject
    EventService eventService;

    @Inject
    public ContactObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        eventService.sendEvent(new ContactsChangedEvent());
    }
}
