/*
 * Subclass to start in place of CheckUpdateService. It creates the prefs object before the base
 * onCreate runs and sends getObjectGraph through a queued BackgroundExecutor task that calls back
 * into the base body.
 */
package com.brivivan.android.pc.services;

import android.content.Context;

import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.BackgroundExecutor;

public final class CheckUpdateService_ extends CheckUpdateService
{
    static void callGetObjectGraph(CheckUpdateService_ service)
    {
        service.superGetObjectGraph();
    }

    private void initPrefs()
    {
        this.prefs = new CommonPrefs_(this);
    }

    @Override
    public final void onCreate()
    {
        // Assigned before super.onCreate so that prefs already exists for everything that runs
        // after it.
        this.prefs = new CommonPrefs_(this);
        super.onCreate();
    }

    private static CheckUpdateService_$IntentBuilder_ getIntentBuilder(Context context)
    {
        return new CheckUpdateService_$IntentBuilder_(context);
    }

    @Override
    public final void getObjectGraph()
    {
        BackgroundExecutor.execute(new CheckUpdateService_$1(this, "", ""));
    }

    private void superGetObjectGraph()
    {
        super.getObjectGraph();
    }
}
