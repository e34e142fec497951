/*
 * Background task that runs the fragment's blocking gift request through superFetchGifts.
 */
package com.brivivan.android.pc.ui.market.gift;

import org.androidannotations.api.BackgroundExecutor;

class GiftUserFragment_$4 extends BackgroundExecutor.Task {

    final GiftUserFragment_ fragment;
    GiftUserFragment_$4(GiftUserFragment_ f, String id, String tag) {
        // Zero delay; the id and tag come from the caller.
        super(id, 0l, tag);
        fragment = f;
    }
    @Override
    public final void execute()
    {
        try
        {
            fragment.superFetchGifts();
            return;
        }
        catch (Throwable e)
        {
            // Anything thrown by the request, even an Error, goes to the default
            // uncaught-exception handler instead of disappearing inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
