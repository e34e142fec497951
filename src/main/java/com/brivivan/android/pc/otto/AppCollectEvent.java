package com.brivivan.android.pc.otto;

/**
 * The payload string is reachable only inside this class, since its getter is private.
 */
public class AppCollectEvent {

    private String data;

    public AppCollectEvent(String data) {
        this.data = data;
    }

    private String getData() {
        return data;
    }
}
