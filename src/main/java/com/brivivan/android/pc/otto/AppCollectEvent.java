/*
 * Holds one String given at construction; no setter exists to change it.
 */
package com.brivivan.android.pc.otto;

public class AppCollectEvent {

    private String data;

    public AppCollectEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
