/*
 * Stores the int lock type given at construction.
 */
package com.brivivan.android.pc.otto;

public class ClearLockEvent {
    private int lockType;

    public ClearLockEvent(int lockType) {
        this.lockType = lockType;

    }

}
