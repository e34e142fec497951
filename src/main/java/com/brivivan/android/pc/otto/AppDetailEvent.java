package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.App;

/**
 * Wraps an App, and both its getter and setter are private to this class.
 */
public class AppDetailEvent {

    private App app;

    public AppDetailEvent(App app) {
        this.app = app;
    }

    private App getApp() {
        return app;
    }

    private void setApp(App app) {
        this.app = app;
    }
}
