/*
 * Single-method contract for queued app work that RootAppManager's worker runs.
 */
package com.brivivan.android.pc.components.install;

public abstract interface AppManageTask {
    public abstract void execute();
}
