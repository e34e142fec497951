/*
 * Runs the parent loadGifts of a GiftListFragment_ on BackgroundExecutor, with an empty id and
 * serial and no delay.
 */
package com.brivivan.android.pc.ui.market.gift;

import org.androidannotations.api.BackgroundExecutor;

class GiftListFragment_$3 extends BackgroundExecutor.Task {

    GiftListFragment_$3(GiftListFragment_ fragment, String id, String serial) {
        super(id, 0L, serial);
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        try{
            fragment.superLoadGifts();
        } catch (Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }

    final GiftListFragment_ fragment;
}
