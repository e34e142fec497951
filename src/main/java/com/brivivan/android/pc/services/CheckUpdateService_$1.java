/*
 * BackgroundExecutor task that runs the base getObjectGraph body of CheckUpdateService on a worker
 * thread. Empty id and serial leave it uncancellable by id and unserialised.
 */
package com.brivivan.android.pc.services;

import org.androidannotations.api.BackgroundExecutor;

class CheckUpdateService_$1 extends BackgroundExecutor.Task
{
    final CheckUpdateService_ service;

    CheckUpdateService_$1(CheckUpdateService_ service, String id, String serial)
    {
        super(id, 0L, serial);
        this.service = service;
    }

    @Override
    public final void execute()
    {
        try
        {
            CheckUpdateService_.callGetObjectGraph(service);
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
