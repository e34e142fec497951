/*
 * Background task that runs the superclass syncData off the UI thread through MainActivity_'s
 * static entry point.
 */
package com.brivivan.android.pc.ui.market.main;

import org.androidannotations.api.BackgroundExecutor;

class MainActivity_$10
        extends BackgroundExecutor.Task {
    final MainActivity_ activity;

    MainActivity_$10(MainActivity_ activity, String id, String serial) {
        // The 0L delay means the task runs as soon as BackgroundExecutor takes it.
        super(id, 0L, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            MainActivity_.callSuperSyncData(this.activity);
            return;
        } catch (Throwable throwable) {
            // A Throwable from the task goes to the default uncaught exception handler rather than
            // being dropped on the worker thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
