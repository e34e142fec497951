/*
 * Carries one boolean fixed at construction; getTouchMode returns it and nothing can change it
 * afterwards.
 */
package com.brivivan.android.pc.otto;

public class TouchModeEvent {
    private boolean touchMode;

    public TouchModeEvent(boolean touchMode) {
        super();
        this.touchMode = touchMode;
    }

    public boolean getTouchMode() {
        return touchMode;
    }
}
