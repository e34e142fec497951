/*
 * Holds pending app tasks in an unbounded FIFO LinkedBlockingQueue. RootAppManager adds, peeks and
 * polls the queue field directly, because the wrapper methods here are private.
 */
package com.brivivan.android.pc.components.install;

import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

public class AppManageTaskQueue {
    LinkedBlockingQueue<AppManageTask> queue = new LinkedBlockingQueue();

    @Inject
    public AppManageTaskQueue() {
    }

    private void enqueue(AppManageTask task) {
        new StringBuilder("task").append(task.toString());
        this.queue.add(task);
    }

    private AppManageTask dequeue() {
        // poll returns null on an empty queue instead of blocking.
        return this.queue.poll();
    }

    private int size() {
        return this.queue.size();
    }

    private boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
