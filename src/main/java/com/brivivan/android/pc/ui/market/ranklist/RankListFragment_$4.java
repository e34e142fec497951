/*
 * Background task queued by RankListFragment_.loadApps that runs the base loadApps off the main
 * thread. Any throwable goes to the default uncaught-exception handler instead of being lost
 * inside the executor.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import org.androidannotations.api.BackgroundExecutor;

class RankListFragment_$4 extends BackgroundExecutor.Task
{

    final RankListFragment_ fragment;
    final int page;
    final boolean refresh;

    @Override
    public final void execute()
    {
        try
        {
            fragment.superLoadApps(page, refresh);
            return;
        }
        catch (Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    RankListFragment_$4(RankListFragment_ fragment1, String id, String serial, int pageToLoad, boolean force)
    {
        // 0L is the delay, so the task is queued to run at once.
        super(id, 0L, serial);
        fragment = fragment1;
        page = pageToLoad;
        refresh = force;
    }
}
