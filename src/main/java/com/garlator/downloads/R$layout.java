/*
 * Defines int identifiers for layout resources as compile-time constants sharing the upper half
 * 0x7f03, with no methods or state.
 */
package com.garlator.downloads;

public final class R$layout {
    /**
     * The abs__ fields take consecutive values in listed order from 0x7f030000 to 0x7f030014, one
     * per field.
     */
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    public static final int abs__screen_action_bar = 0x7f03000e;
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    public static final int abs__screen_simple = 0x7f030010;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    public static final int abs__search_view = 0x7f030013;
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    /**
     * The sherlock_spinner fields jump to 0x7f030082 and 0x7f030083, and
     * status_bar_ongoing_event_progress_bar skips 0x7f030084 to land on 0x7f030085, so the ids in
     * this class are not contiguous.
     */
    public static final int sherlock_spinner_dropdown_item = 0x7f030082;
    public static final int sherlock_spinner_item = 0x7f030083;
    public static final int status_bar_ongoing_event_progress_bar = 0x7f030085;
}
