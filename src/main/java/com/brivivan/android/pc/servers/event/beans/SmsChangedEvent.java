/*
 * threadId names the changed thread; it is sent as 0 until a caller sets it.
 */
package com.brivivan.android.pc.servers.event.beans;

/**
 * The messages of a thread changed.
 */
public class SmsChangedEvent extends AbstractEvent {

    public static final String TYPE = "sms_changed";

    public long threadId;

    public SmsChangedEvent() {
        super(TYPE);
    }
}
