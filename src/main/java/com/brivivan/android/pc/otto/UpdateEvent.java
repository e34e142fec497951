/*
 * Carries an optional App: the no-argument constructor leaves it null until setApp is called.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.App;

public class UpdateEvent {
    private App app;

    public UpdateEvent() {
    }

    public UpdateEvent(App app) {
        this.app = app;
    }

    public final App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }
}
