/*
 * Carries no data; its class alone marks the event for bus subscribers.
 */
package com.brivivan.android.pc.otto;

public class ApkCacheFinishEvent {

    public ApkCacheFinishEvent() {
    }
}
