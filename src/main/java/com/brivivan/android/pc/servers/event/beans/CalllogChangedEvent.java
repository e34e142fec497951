/*
 * Carries nothing but its event_type, so the PC has to fetch the call log itself.
 */
package com.brivivan.android.pc.servers.event.beans;

/**
 * The call log changed (a call was logged, or entries were deleted or marked read).
 */
public class CalllogChangedEvent extends AbstractEvent {

    public static final String TYPE = "calllog_changed";

    public CalllogChangedEvent() {
        super(TYPE);
    }
}
