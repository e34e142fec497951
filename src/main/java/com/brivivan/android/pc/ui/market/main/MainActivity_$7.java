/*
 * Runnable that runs the superclass refreshData on the UI thread; refreshData posts it with no
 * delay.
 */
package com.brivivan.android.pc.ui.market.main;

class MainActivity_$7
        implements Runnable {
    final MainActivity_ activity;

    MainActivity_$7(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.callSuperRefreshData(this.activity);
    }
}
