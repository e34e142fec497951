/*
 * An uncaught-exception handler that MyApplication.installCrashHandler sets as the default for all
 * threads; the application argument is not stored.
 */
package com.brivivan.android.pc;

import org.apache.log4j.Logger;

// Logs any uncaught exception and then kills the process.
class MyApplication$1 implements java.lang.Thread.UncaughtExceptionHandler
{
    private Logger logger;
    
    MyApplication$1(MyApplication application)
    {
        logger = Logger.getLogger("UncaughtExceptionHandler");
    }

    public void uncaughtException(Thread thread, Throwable throwable)
    {
        logger.debug("Get Uncaught Exception Handler", throwable);
        // Killing the process here means no earlier default handler runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
