/*
 * Relays Otto bus events to its activity: when an app package is removed, the activity drops it
 * from storage and redraws.
 */
package com.brivivan.android.pc.ui.market.manager;

import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.squareup.otto.Subscribe;

public class ManagerActivity$EventHandler {
    final ManagerActivity activity;

    public ManagerActivity$EventHandler(ManagerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Otto matches this method by the annotation and its parameter type, and calls it only while
     * the handler is registered.
     */
    @Subscribe
    public void onAppPackageRemoveEvent(AppPackageRemoveEvent event)
    {
        this.activity.removeAppByPackage(event.getPackageName());
    }
}
