/*
 * Defines int id constants, one per name, sharing the upper half 0x7f09, with no two fields
 * holding the same value. The fields are in alphabetical order, which does not follow numeric
 * order, and several values lie far apart, so ids cannot be derived from one another by
 * arithmetic.
 */
package com.garlator.downloads;

/** id definitions. */
public final class R$id {
    /**
     * abs__action_bar_container (0x7f090027) is one below abs__action_bar (0x7f090028) even though
     * it is listed after it, an example of alphabetical and numeric order disagreeing.
     */
    public static final int abs__action_bar = 0x7f090028;
    public static final int abs__action_bar_container = 0x7f090027;
    public static final int abs__action_bar_subtitle = 0x7f090019;
    public static final int abs__action_bar_title = 0x7f090018;
    public static final int abs__action_context_bar = 0x7f090029;
    public static final int abs__action_menu_divider = 0x7f090011;
    public static final int abs__action_menu_presenter = 0x7f090012;
    /**
     * abs__action_mode_bar here is 0x7f09002d, while R$layout has a field of the same name at
     * 0x7f030006. The two are distinct ints, so the class qualifier decides which one a caller
     * gets.
     */
    public static final int abs__action_mode_bar = 0x7f09002d;
    public static final int abs__action_mode_bar_stub = 0x7f09002c;
    public static final int abs__action_mode_close_button = 0x7f09001c;
    public static final int abs__activity_chooser_view_content = 0x7f09001d;
    public static final int abs__checkbox = 0x7f090024;
    public static final int abs__content = 0x7f09002a;
    public static final int abs__default_activity_button = 0x7f090020;
    public static final int abs__expand_activities_button = 0x7f09001e;
    public static final int abs__home = 0x7f090013;
    public static final int abs__icon = 0x7f090022;
    public static final int abs__image = 0x7f09001f;
    public static final int abs__imageButton = 0x7f09001a;
    public static final int abs__list_item = 0x7f090021;
    public static final int abs__progress_circular = 0x7f090014;
    public static final int abs__progress_horizontal = 0x7f090015;
    public static final int abs__radio = 0x7f090025;
    public static final int abs__search_badge = 0x7f090030;
    public static final int abs__search_bar = 0x7f09002f;
    public static final int abs__search_button = 0x7f090031;
    public static final int abs__search_close_btn = 0x7f090036;
    public static final int abs__search_edit_frame = 0x7f090032;
    public static final int abs__search_go_btn = 0x7f090038;
    public static final int abs__search_mag_icon = 0x7f090033;
    public static final int abs__search_plate = 0x7f090034;
    public static final int abs__search_src_text = 0x7f090035;
    public static final int abs__search_voice_btn = 0x7f090039;
    public static final int abs__shortcut = 0x7f090026;
    public static final int abs__split_action_bar = 0x7f09002b;
    public static final int abs__submit_area = 0x7f090037;
    public static final int abs__textButton = 0x7f09001b;
    public static final int abs__title = 0x7f090023;
    public static final int abs__up = 0x7f090016;
    /**
     * appIcon, description, progress_bar and paused_text take the consecutive values 0x7f09015f to
     * 0x7f090162, well above the 0x7f090003 to 0x7f090039 range used by most other fields.
     * progress_text at 0x7f090154 and title at 0x7f090084 also lie outside that range.
     */
    public static final int appIcon = 0x7f09015f;
    public static final int description = 0x7f090160;
    public static final int disableHome = 0x7f09000b;
    public static final int edit_query = 0x7f09002e;
    public static final int homeAsUp = 0x7f090008;
    public static final int listMode = 0x7f090004;
    /**
     * normal, listMode, tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom, disableHome
     * and wrap_content hold the run 0x7f090003 to 0x7f09000c, the lowest values in this class.
     */
    public static final int normal = 0x7f090003;
    public static final int paused_text = 0x7f090162;
    public static final int progress_bar = 0x7f090161;
    public static final int progress_text = 0x7f090154;
    public static final int showCustom = 0x7f09000a;
    public static final int showHome = 0x7f090007;
    public static final int showTitle = 0x7f090009;
    public static final int tabMode = 0x7f090005;
    public static final int title = 0x7f090084;
    public static final int useLogo = 0x7f090006;
    public static final int wrap_content = 0x7f09000c;
}
