/*
 * Defines int identifiers for dimension resources as compile-time constants sharing the upper half
 * 0x7f0a. The fields are in alphabetical order, which matches numeric order except for the two
 * dialog entries.
 */
package com.garlator.downloads;

/** Dimension values. */
public final class R$dimen {
    public static final int abs__action_bar_default_height = 0x7f0a0000;
    public static final int abs__action_bar_icon_vertical_padding = 0x7f0a0001;
    public static final int abs__action_bar_subtitle_bottom_margin = 0x7f0a0002;
    public static final int abs__action_bar_subtitle_text_size = 0x7f0a0003;
    public static final int abs__action_bar_subtitle_top_margin = 0x7f0a0004;
    public static final int abs__action_bar_title_text_size = 0x7f0a0005;
    public static final int abs__action_button_min_width = 0x7f0a0006;
    public static final int abs__config_prefDialogWidth = 0x7f0a0007;
    /**
     * abs__dialog_min_width_major and abs__dialog_min_width_minor take 0x7f0a002e and 0x7f0a002f,
     * after which the next field returns to 0x7f0a0008, so a field's place in the list does not
     * give its value.
     */
    public static final int abs__dialog_min_width_major = 0x7f0a002e;
    public static final int abs__dialog_min_width_minor = 0x7f0a002f;
    public static final int abs__dropdownitem_icon_width = 0x7f0a0008;
    public static final int abs__dropdownitem_text_padding_left = 0x7f0a0009;
    public static final int abs__dropdownitem_text_padding_right = 0x7f0a000a;
    public static final int abs__search_view_preferred_width = 0x7f0a000b;
    public static final int abs__search_view_text_min_width = 0x7f0a000c;
}
