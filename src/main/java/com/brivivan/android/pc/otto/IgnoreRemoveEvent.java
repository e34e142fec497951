package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.App;

/**
 * Both accessors are private, so subscribers cannot read the app; the no-argument form leaves it
 * null.
 */
public class IgnoreRemoveEvent {
    private App app;

    public IgnoreRemoveEvent() {
        super();
    }

    public IgnoreRemoveEvent(App app) {
        this.app = app;
    }

    private App getApp() {
        return app;
    }

    private void setApp(App app) {
        this.app = app;
    }

}
