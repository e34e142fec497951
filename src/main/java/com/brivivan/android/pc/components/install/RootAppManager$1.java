/*
 * Worker thread that calls the manager's processNext for as long as the task queue is not empty.
 */
package com.brivivan.android.pc.components.install;

class RootAppManager$1
        extends Thread {
    final RootAppManager manager;

    RootAppManager$1(RootAppManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (this.manager.hasPendingTasks()) {
            this.manager.processNext();
        }
    }
}
