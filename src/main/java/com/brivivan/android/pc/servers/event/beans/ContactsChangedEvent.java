/*
 * Only event_type is sent; the PC reloads the contacts when it gets it.
 */
package com.brivivan.android.pc.servers.event.beans;

/**
 * The contacts changed.
 */
public class ContactsChangedEvent extends AbstractEvent {

    public static final String TYPE = "contacts_changed";

    public ContactsChangedEvent() {
        super(TYPE);
    }
}
