package com.brivivan.android.pc.components.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Cached pool, so uploads run in parallel, each on its own or a reused thread.
 */
public class UploadExecutor {
    public static final Logger log = Logger.getLogger(UploadExecutor.class.getSimpleName());
    ExecutorService executor = null;

    @Inject
    public UploadExecutor() {
    }

    public void prepare() {
        // Repeated calls keep the existing executor; a new one is made only after
        // shutdown.
        if (executor != null) {
            log.info("create:  mExecutorService is Already created.");
            return;
        }
        executor = Executors.newCachedThreadPool();
    }

    private static ExecutorService newExecutor() {
        return Executors.newCachedThreadPool();
    }

    public void shutdown() {
        if (executor == null) {
            log.info("shutdown:  mExecutorService is not exited.");
            return;
        }
        // Queued uploads still finish; later execute calls are ignored until prepare runs
        // again.
        executor.shutdown();
        executor = null;
    }

    public void execute(Runnable task) {
        // Tasks passed while no executor exists are dropped without running.
        if (executor != null) {
            try {
                executor.execute(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
