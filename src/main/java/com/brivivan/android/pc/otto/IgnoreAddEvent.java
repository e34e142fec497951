/*
 * Holds one App, given at construction and replaceable through setApp; getApp returns the current
 * reference.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.App;

public class IgnoreAddEvent {
    private App app;

    public IgnoreAddEvent(App app) {
        this.app = app;
    }

    public final App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }
}
