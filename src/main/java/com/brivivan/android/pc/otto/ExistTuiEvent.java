/*
 * Carries no fields; only its type distinguishes it for subscribers.
 */
package com.brivivan.android.pc.otto;

public class ExistTuiEvent {
    public ExistTuiEvent() {
        super();
    }

}
