/*
 * Runs tasks one at a time on a single background thread whose lifetime is set by prepare and
 * shutdown; execute quietly drops tasks while no executor exists.
 */
package com.brivivan.android.pc.components.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class CompressExecutor {
    public static final Logger log = Logger.getLogger(CompressExecutor.class.getSimpleName());
    ExecutorService executor = null;

    @Inject
    public CompressExecutor() {
    }

    public void prepare() {
        // Repeated calls keep the existing executor; a new one is made only after
        // shutdown.
        if (executor != null) {
            log.info("create:  mExecutorService is Already created.");
            return;
        }
        executor = Executors.newSingleThreadExecutor();
    }

    private static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public void shutdown() {
        if (executor == null) {
            log.info("shutdown:  mExecutorService is not exited.");
            return;
        }
        executor.shutdown();
        // Clearing the field lets a later prepare build a fresh executor, since a shut-down one
        // rejects new tasks.
        executor = null;
    }

    public void execute(Runnable task) {
        if (executor != null) {
            try {
                // A rejection here is printed and swallowed, so the caller learns nothing when the
                // task will not run.
                executor.execute(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
