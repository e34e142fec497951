/*
 * Background task that runs the superclass loadDelayed off the UI thread, but only after a fixed
 * wait.
 */
package com.brivivan.android.pc.ui.market.main;

import org.androidannotations.api.BackgroundExecutor;

class MainActivity_$8
        extends BackgroundExecutor.Task {
    final MainActivity_ activity;

    MainActivity_$8(MainActivity_ activity, String id, String serial) {
        // 5000L is the delay in milliseconds before BackgroundExecutor runs execute; the other
        // tasks in this package pass 0L.
        super(id, 5000L, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            MainActivity_.callSuperLoadDelayed(this.activity);
            return;
        } catch (Throwable throwable) {
            // A Throwable from the task goes to the default uncaught exception handler rather than
            // being dropped on the worker thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
