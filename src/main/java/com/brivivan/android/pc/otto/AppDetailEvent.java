/*
 * Holds one App reference, which the setter can replace after construction, so readers get
 * whichever App was set last.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.App;

/**
 * Wraps an App.
 */
public class AppDetailEvent {

    private App app;

    public AppDetailEvent(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }
}
