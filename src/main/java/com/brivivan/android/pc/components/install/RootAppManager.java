/*
 * Serializes root installs. enqueueInstall gets an InstallAppTask from the provider, fills in its
 * path and package, appends it to the shared queue and starts a worker thread that calls
 * processNext while tasks remain. processNext schedules a 60-second WaitTask for the head package
 * and then runs at most one task. When the timer fires, a package still at status 32 is reported
 * as a failed install through the handler.
 */
package com.brivivan.android.pc.components.install;

import android.content.Context;
import android.os.Handler;

import com.brivivan.android.pc.storage.DownloadStorage;

import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class RootAppManager {

    private static final int MSG_INSTALL_FAILED = 1;
    /**
     * 60 × 1000 ms gives 60 seconds before WaitTask checks the package status.
     */
    public static final long WAIT_TIMEOUT_MS = 60*1000L;
    
    public Logger LOG = Logger.getLogger("RootAppManager");
    
    @Inject
    Context context;
    
    @Inject
    DownloadStorage downloadStorage;
    
    @Inject
    public AppManageTaskQueue taskQueue;
    
    @Inject
    Provider<InstallAppTask> taskProvider;
    
    /**
     * While it is non-null, processNext returns without taking another task; the finally block and
     * WaitTask both reset it.
     */
    AppManageTask currentTask = null;
    
    Handler handler = new RootAppManager$2(this);
    
    /**
     * 将安装任务放到队列中
     */
    public final void enqueueInstall(final String apkPath, String packageName) {
        InstallAppTask task = taskProvider.get();
        task.setApkPath(apkPath);
        task.setPackageName(packageName);
        AppManageTaskQueue queue = this.taskQueue;
        new StringBuilder("task").append(task.toString());
        // Adds directly to the inner LinkedBlockingQueue, since AppManageTaskQueue's own enqueue
        // method is private.
        queue.queue.add(task);
        
        startWorker();
    }

    private void startWorker() {
        // Each call starts its own thread, so more than one worker can be draining the queue at
        // the same time.
        new RootAppManager$1(this).start();
    }
    
    public final boolean hasPendingTasks() {
        return !taskQueue.queue.isEmpty();
    }
    
    /**
     * Runs at most one queued task. Each call schedules a timeout check on a new Timer before
     * anything else, for the package at the head of the queue (the next to run).
     */
    public final void processNext() {
        try {
            Timer timer = new Timer();
            // peek reads the head without removing it, so the timeout is tied to the package of
            // the task this call is about to poll.
            timer.schedule(new RootAppManager$WaitTask(this, ((InstallAppTask) taskQueue.queue.peek()).getPackageName()), WAIT_TIMEOUT_MS);
            
            if (currentTask != null) {
                return;
            }
            
            // 如果任务队列空了
            if (taskQueue.queue.isEmpty()) {
                throw new IllegalStateException("Queue is empty...");
            }

            // poll takes the head; if another worker emptied the queue after the check above, it
            // returns null and nothing runs.
            currentTask = taskQueue.queue.poll();
            if (currentTask != null) {
                currentTask.execute();
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after every path, including the early return and caught exceptions, so
            // currentTask is null whenever a call ends.
            currentTask = null;
        }
    }
}
