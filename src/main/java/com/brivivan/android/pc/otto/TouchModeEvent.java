package com.brivivan.android.pc.otto;

public class TouchModeEvent {
    private boolean touchMode;

    /**
     * Private constructor and getter, so only this class can build or read it.
     */
    private TouchModeEvent(boolean touchMode) {
        super();
        this.touchMode = touchMode;
    }

    private boolean getTouchMode() {
        return touchMode;
    }
}
