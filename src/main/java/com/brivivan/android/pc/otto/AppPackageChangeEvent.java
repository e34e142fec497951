package com.brivivan.android.pc.otto;

/**
 * Payload-free signal; subscribers must look up what changed themselves.
 */
public class AppPackageChangeEvent {
    public AppPackageChangeEvent() {
    }
}
