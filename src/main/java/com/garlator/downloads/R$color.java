/*
 * Defines int identifiers for color resources as compile-time constants sharing the upper half
 * 0x7f08, with no methods or state.
 */
package com.garlator.downloads;

/** Color definitions. */
public final class R$color {
    public static final int abs__background_holo_dark = 0x7f080000;
    public static final int abs__background_holo_light = 0x7f080001;
    public static final int abs__bright_foreground_disabled_holo_dark = 0x7f080002;
    public static final int abs__bright_foreground_disabled_holo_light = 0x7f080003;
    public static final int abs__bright_foreground_holo_dark = 0x7f080004;
    public static final int abs__bright_foreground_holo_light = 0x7f080005;
    /**
     * Values jump here from 0x7f080005 to 0x7f08002e, so the ids in this class do not form one
     * contiguous range.
     */
    public static final int abs__primary_text_disable_only_holo_dark = 0x7f08002e;
    public static final int abs__primary_text_disable_only_holo_light = 0x7f08002f;
    public static final int abs__primary_text_holo_dark = 0x7f080030;
    public static final int abs__primary_text_holo_light = 0x7f080031;
}
