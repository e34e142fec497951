/*
 * Background task that runs SearchResultItem's base loadDownloadInfo away from the calling thread;
 * any Throwable it raises goes to the default uncaught-exception handler rather than being lost
 * inside the executor.
 */
package com.brivivan.android.pc.ui.market.search;

import org.androidannotations.api.BackgroundExecutor;

class SearchResultItem_$3 extends BackgroundExecutor.Task
{

    final SearchResultItem_ item;

    SearchResultItem_$3(SearchResultItem_ item, String id, String serial)
    {
        // Zero delay, so the task runs as soon as the executor takes it.
        super(id, 0L, serial);
        this.item = item;
    }

    @Override
    public final void execute()
    {
        try
        {
            SearchResultItem_.callSuperLoadDownloadInfo(item);
        }
        catch (Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
