package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.App;

/**
 * Carries the app taken off the ignore list; the no-argument form leaves it null.
 */
public class IgnoreRemoveEvent {
    private App app;

    public IgnoreRemoveEvent() {
        super();
    }

    public IgnoreRemoveEvent(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

}
