/*
 * Field-less event; receiving it carries no data beyond its type.
 */
package com.brivivan.android.pc.otto;

public class UpdateAllEvent {
    public UpdateAllEvent() {
        super();
    }
}
