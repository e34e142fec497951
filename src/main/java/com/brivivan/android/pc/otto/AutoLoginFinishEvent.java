/*
 * Empty event type: only its class carries meaning, and it holds no data.
 */
package com.brivivan.android.pc.otto;

public class AutoLoginFinishEvent {
}
