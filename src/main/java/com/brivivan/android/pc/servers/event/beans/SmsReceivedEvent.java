/*
 * A plain field holder: the sender fills the fields, and Gson sends them under exactly these
 * names.
 */
package com.brivivan.android.pc.servers.event.beans;

/**
 * A new incoming message; df is its date formatted for display.
 */
public class SmsReceivedEvent extends AbstractEvent {

    public static final String TYPE = "sms_received";

    public String phone;
    public String displayadd;
    public String body;
    public long time;
    public long thread_id;
    public String df;

    public SmsReceivedEvent() {
        super(TYPE);
    }
}
