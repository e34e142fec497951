/*
 * Runnable that runs the superclass delayedStart on the UI thread; delayedStart posts it with a
 * 5000 ms delay.
 */
package com.brivivan.android.pc.ui.market.main;

class MainActivity_$4
        implements Runnable {
    final MainActivity_ activity;

    MainActivity_$4(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.callSuperDelayedStart(this.activity);
    }
}
