/*
 * The fields go out as the JSON keys number, name and type beside event_type "call_state"; Gson
 * leaves out strings that are null.
 */
package com.brivivan.android.pc.servers.event.beans;

/**
 * A call began, ended or rings: type 1 off-hook, 2 call end, 3 ringing.
 */
public class CallStateEvent extends AbstractEvent {

    public static final String TYPE = "call_state";

    public String number;
    public String name;
    public int type;

    public CallStateEvent() {
        super(TYPE);
    }
}
