/*
 * Defines one compile-time int constant, abs__max_action_buttons, with the value 0x7f0b0000.
 */
package com.garlator.downloads;

/** Integer resources */
public final class R$integer {
    public static final int abs__max_action_buttons = 0x7f0b0000;
}
