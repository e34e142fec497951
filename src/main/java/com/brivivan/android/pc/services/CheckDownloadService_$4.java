/*
 * BackgroundExecutor task that runs the base isNetworkAvailable body on a worker thread. Empty id
 * and serial leave it uncancellable by id and outside any serial queue.
 */
package com.brivivan.android.pc.services;

import org.androidannotations.api.BackgroundExecutor;

class CheckDownloadService_$4 extends BackgroundExecutor.Task
{
    final CheckDownloadService_ service;

    CheckDownloadService_$4(CheckDownloadService_ service, String id, String serial)
    {
        super(id, 0L, serial);
        this.service = service;
    }

    @Override
    public final void execute()
    {
        try
        {
            CheckDownloadService_.callIsNetworkAvailable(service);
            return;
        }
        catch (Throwable throwable)
        {
            // Hands any throwable to the default uncaught exception handler instead of letting it
            // escape the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
