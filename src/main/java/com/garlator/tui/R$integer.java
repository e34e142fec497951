/*
 * Two named int constants, inlined into callers at compile time.
 */
package com.garlator.tui;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131427328;
    public static final int slide_animation_duration = 2131427329;

    public R$integer() {
    }
}
