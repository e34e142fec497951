/*
 * Runnable that runs the superclass refreshUi on the UI thread; refreshUi posts it with no delay.
 */
package com.brivivan.android.pc.ui.market.main;

class MainActivity_$6
        implements Runnable {
    final MainActivity_ activity;

    MainActivity_$6(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.callSuperRefreshUi(this.activity);
    }
}
