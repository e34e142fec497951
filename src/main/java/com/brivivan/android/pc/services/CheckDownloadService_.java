/*
 * Subclass to start in place of CheckDownloadService. It creates the preferences object before the
 * base onCreate runs and moves the five @Background methods onto BackgroundExecutor. Each public
 * override only queues a task. The task calls a static call helper, which calls a private super
 * method, which runs the base body on the worker thread. Because of this, calls from the base
 * class to these methods return at once, and their effects happen later.
 */
package com.brivivan.android.pc.services;

import android.content.Context;

import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.BackgroundExecutor;

public final class CheckDownloadService_ extends CheckDownloadService
{
    static void callHandleExistTui(CheckDownloadService_ service)
    {
        service.superHandleExistTui();
    }

    static void callInitObjectGraph(CheckDownloadService_ service)
    {
        service.superInitObjectGraph();
    }

    static void callDeleteAllTasks(CheckDownloadService_ service)
    {
        service.superDeleteAllTasks();
    }

    static void callIsNetworkAvailable(CheckDownloadService_ service)
    {
        service.superIsNetworkAvailable();
    }

    static void callPauseAllTasks(CheckDownloadService_ service)
    {
        service.superPauseAllTasks();
    }

    private void initPrefs()
    {
        this.commonPrefs = new CommonPrefs_(this);
    }

    @Override
    public final void onCreate()
    {
        // Assigned before super.onCreate so that commonPrefs is ready for onStartCommand and for
        // every handler that reads it.
        this.commonPrefs = new CommonPrefs_(this);
        super.onCreate();
    }

    private static CheckDownloadService_$IntentBuilder_ getIntentBuilder(Context context)
    {
        return new CheckDownloadService_$IntentBuilder_(context);
    }

    @Override
    public final void handleExistTui()
    {
        // Returns at once; the 2-second sleep of the base body happens on the worker thread.
        BackgroundExecutor.execute(new CheckDownloadService_$1(this, "", ""));
    }

    @Override
    public final void initObjectGraph()
    {
        BackgroundExecutor.execute(new CheckDownloadService_$2(this, "", ""));
    }

    @Override
    public final void deleteAllTasks()
    {
        BackgroundExecutor.execute(new CheckDownloadService_$3(this, "", ""));
    }

    @Override
    public final void isNetworkAvailable()
    {
        // startDownload and the event handler also reach the full pass through this override, so
        // it always runs as a separate queued task.
        BackgroundExecutor.execute(new CheckDownloadService_$4(this, "", ""));
    }

    @Override
    public final void pauseAllTasks()
    {
        BackgroundExecutor.execute(new CheckDownloadService_$5(this, "", ""));
    }

    private void superHandleExistTui()
    {
        super.handleExistTui();
    }

    private void superInitObjectGraph()
    {
        super.initObjectGraph();
    }

    private void superDeleteAllTasks()
    {
        super.deleteAllTasks();
    }

    private void superIsNetworkAvailable()
    {
        super.isNetworkAvailable();
    }

    private void superPauseAllTasks()
    {
        super.pauseAllTasks();
    }
}
