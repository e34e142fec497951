/*
 * Field-less event whose class type alone is what subscribers match on.
 */
package com.brivivan.android.pc.otto;

public class StartTuiEvent {
    public StartTuiEvent() {
        super();
    }
}
