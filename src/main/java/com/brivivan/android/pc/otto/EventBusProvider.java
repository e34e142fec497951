package com.brivivan.android.pc.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds one process-wide Otto bus; posting and subscribing must both use getBus() to reach each
 * other.
 */
public class EventBusProvider {
    /**
     * Created once when the class loads, and the same instance is always returned.
     */
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public EventBusProvider() {
        super();
    }

    public static Bus getBus() {
        return bus;
    }

    // The older callers' name for the same bus.
    public static Bus getInstance() {
        return bus;
    }

}
