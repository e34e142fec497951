/*
 * Gson writes event_type together with the public fields of the runtime subclass, so a public
 * field added to a subclass also appears in the pushed JSON. The static GSON field is left out
 * because Gson skips static fields.
 */
package com.brivivan.android.pc.servers.event.beans;

import com.google.gson.Gson;

/**
 * An event pushed to the PC over the WebSocket: its JSON text (see {@link #toString()}) carries
 * the event name in "event_type" and the fields of the subclass.
 */
public abstract class AbstractEvent {

    private static final Gson GSON = new Gson();

    public final String event_type;

    protected AbstractEvent(String eventType) {
        this.event_type = eventType;
    }

    /** The JSON text sent to the PC. */
    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
