/*
 * Wraps one lazily created single-thread executor, so submitted tasks run one at a time, in
 * submission order, off the caller's thread. create or prepare must run before execute, because
 * until then execute drops the task without running it.
 */
package com.brivivan.android.pc.components.emoji;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class ImportExecutor {
    public static final Logger logger = Logger.getLogger(ImportExecutor.class.getSimpleName());
    /**
     * Null until create runs and again after shutdown; execute checks this field before
     * submitting.
     */
    ExecutorService executorService = null;

    @Inject
    public ImportExecutor() {
    }

    public final void create() {
        // Repeated calls keep the existing executor, so queued tasks stay on the same single
        // thread.
        if (this.executorService != null) {
            logger.info("create:  mExecutorService is Already created.");
            return;
        }
        this.executorService = Executors.newSingleThreadExecutor();
    }

    // TuiService's name for create(): called before every execute.
    public final void prepare() {
        create();
    }

    private static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    private void shutdown() {
        if (this.executorService == null) {
            logger.info("shutdown:  mExecutorService is not exited.");
            return;
        }
        this.executorService.shutdown();
        this.executorService = null;
    }

    public final void execute(Runnable runnable) {
        if (this.executorService != null) {
            try {
                // Submission errors are printed and swallowed. Exceptions thrown by the runnable
                // itself surface on the worker thread, not here.
                this.executorService.execute(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
