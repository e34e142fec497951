/*
 * Maps each layout name to an int resource ID in Android's packed form: top byte 0x7f, a type byte
 * of 0x03 shared by every constant here, and a 16-bit entry index. The index starts at 0 and rises
 * by one per field, in name order. The class holds only constants, so nothing here runs or keeps
 * state; callers read a field and pass its value to Android code that resolves it to the matching
 * layout. Each field is a static final int set from a literal, so Java copies its value into every
 * class that reads it when that class is compiled.
 */
package com.garlator.tui;

/**
 * Being final, the class cannot be subclassed, and with no instance state every use goes through
 * its static fields.
 */
public final class R$layout {
    /**
     * Entry index 0: the low 16 bits of 0x7f030000 are 0x0000, and this name sorts first among all
     * layout names.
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
    /**
     * Entry 0x000a is decimal 10, the eleventh field; the index runs through the hex digits a to f
     * before 0x0010 appears six fields later.
     */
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
     * The abs__ group ends at entry 0x14 (20) and this name continues at 0x15, so different
     * prefixes share one gap-free index sequence within the type rather than getting separate
     * ranges.
     */
    public static final int actionbar_back_view = 0x7f030015;
    public static final int actionbar_custom_view = 0x7f030016;
    public static final int actionbar_icon_view = 0x7f030017;
    public static final int actionbar_title_view = 0x7f030018;
    /**
     * 0x19 is 25, meaning twenty-five names sort before this one.
     */
    public static final int activity_main = 0x7f030019;
    public static final int ad_zxing_capture = 0x7f03001a;
    public static final int ap_about_activity = 0x7f03001b;
    public static final int ap_app_detail = 0x7f03001c;
    public static final int ap_app_detail_appinfo = 0x7f03001d;
    public static final int ap_app_detail_price = 0x7f03001e;
    public static final int ap_app_detail_screenshot = 0x7f03001f;
    public static final int ap_app_detail_update_info = 0x7f030020;
    public static final int ap_app_must_fragment = 0x7f030021;
    public static final int ap_app_must_header_item = 0x7f030022;
    public static final int ap_app_must_list_item = 0x7f030023;
    public static final int ap_app_recommend_item_view = 0x7f030024;
    public static final int ap_app_update_item_view = 0x7f030025;
    public static final int ap_app_update_notification = 0x7f030026;
    public static final int ap_app_update_notification_view = 0x7f030027;
    public static final int ap_appcollect_activity = 0x7f030028;
    public static final int ap_appcollect_list_item = 0x7f030029;
    public static final int ap_appignore_activity = 0x7f03002a;
    public static final int ap_appignore_list_item = 0x7f03002b;
    public static final int ap_appmanager_action_mode = 0x7f03002c;
    public static final int ap_appmanager_activity = 0x7f03002d;
    /**
     * A name sorts right after its own prefix, so the _new variant takes 0x2e directly after the
     * plain name's 0x2d.
     */
    public static final int ap_appmanager_activity_new = 0x7f03002e;
    public static final int ap_appmanager_install_list_fragment = 0x7f03002f;
    public static final int ap_appmanager_install_list_item = 0x7f030030;
    public static final int ap_appmanager_install_list_item_new = 0x7f030031;
    public static final int ap_appmanager_update_install_list_item = 0x7f030032;
    public static final int ap_appmanager_update_list_fragment = 0x7f030033;
    public static final int ap_appmanager_update_list_item = 0x7f030034;
    public static final int ap_base_apps_list = 0x7f030035;
    public static final int ap_base_apps_list_item = 0x7f030036;
    /**
     * Entries 0x37 to 0x39 are header variants sorted by suffix: the plain name first, then
     * _appmanager, then _price.
     */
    public static final int ap_base_apps_list_item_header = 0x7f030037;
    public static final int ap_base_apps_list_item_header_appmanager = 0x7f030038;
    public static final int ap_base_apps_list_item_header_price = 0x7f030039;
    public static final int ap_base_banner_header_view = 0x7f03003a;
    public static final int ap_base_banner_item = 0x7f03003b;
    public static final int ap_base_content_empty = 0x7f03003c;
    public static final int ap_base_dropdown = 0x7f03003d;
    public static final int ap_base_feed_fragment = 0x7f03003e;
    public static final int ap_base_loading_dialog = 0x7f03003f;
    public static final int ap_base_net_error = 0x7f030040;
    public static final int ap_base_progress_collect = 0x7f030041;
    public static final int ap_base_progress_empty = 0x7f030042;
    public static final int ap_base_progress_error = 0x7f030043;
    public static final int ap_base_progress_loading = 0x7f030044;
    public static final int ap_base_progress_login = 0x7f030045;
    public static final int ap_base_slidingmenu_fragment = 0x7f030046;
    public static final int ap_base_tag_view = 0x7f030047;
    public static final int ap_base_text_fragment = 0x7f030048;
    public static final int ap_base_title_view = 0x7f030049;
    public static final int ap_base_update_dlg = 0x7f03004a;
    public static final int ap_category = 0x7f03004b;
    public static final int ap_category_header = 0x7f03004c;
    public static final int ap_category_list_item = 0x7f03004d;
    public static final int ap_center_activity = 0x7f03004e;
    public static final int ap_detail_screenshot_preview_activity = 0x7f03004f;
    public static final int ap_dialog_count_item = 0x7f030050;
    public static final int ap_dialog_count_select = 0x7f030051;
    public static final int ap_dialog_view = 0x7f030052;
    public static final int ap_download_activity = 0x7f030053;
    public static final int ap_download_finish_fragment = 0x7f030054;
    public static final int ap_download_finish_list_item = 0x7f030055;
    public static final int ap_download_fragment = 0x7f030056;
    public static final int ap_download_list_item = 0x7f030057;
    public static final int ap_emotion_item = 0x7f030058;
    public static final int ap_emotionlist_fragment = 0x7f030059;
    public static final int ap_feedback_activity = 0x7f03005a;
    public static final int ap_login_activity = 0x7f03005b;
    /**
     * The menu class also has an ap_main, at 0x7f0e0003. The type byte differs (0x03 here, 0x0e
     * there), so matching names in different types never yield equal ints. The same holds for
     * ap_app_detail.
     */
    public static final int ap_main = 0x7f03005c;
    public static final int ap_my_search_view = 0x7f03005d;
    public static final int ap_pricing_fragment = 0x7f03005e;
    public static final int ap_pricing_list_item = 0x7f03005f;
    public static final int ap_ranklist_fragment = 0x7f030060;
    public static final int ap_refresh_staggered_footer = 0x7f030061;
    public static final int ap_refresh_staggered_header = 0x7f030062;
    public static final int ap_register_activity = 0x7f030063;
    public static final int ap_register_dialog = 0x7f030064;
    public static final int ap_search_action_bar_searchview = 0x7f030065;
    public static final int ap_search_hotquery_fragment = 0x7f030066;
    public static final int ap_search_result_fragment = 0x7f030067;
    public static final int ap_search_view = 0x7f030068;
    public static final int ap_server = 0x7f030069;
    public static final int ap_set_activity = 0x7f03006a;
    public static final int ap_set_button = 0x7f03006b;
    public static final int ap_set_dialog = 0x7f03006c;
    public static final int ap_set_more = 0x7f03006d;
    public static final int ap_set_pref_content = 0x7f03006e;
    public static final int ap_set_toggle = 0x7f03006f;
    public static final int ap_special_list_fragment = 0x7f030070;
    public static final int ap_special_list_item = 0x7f030071;
    public static final int ap_task_activity = 0x7f030072;
    public static final int ap_task_list_item = 0x7f030073;
    public static final int ap_task_select = 0x7f030074;
    public static final int ap_update_notification_view = 0x7f030075;
    public static final int ap_wechat_activity = 0x7f030076;
    public static final int ap_wechat_collect_fragment = 0x7f030077;
    public static final int ap_wechat_collect_item = 0x7f030078;
    public static final int ap_wechat_detail_activity = 0x7f030079;
    public static final int ap_wechat_detail_item = 0x7f03007a;
    public static final int ap_wechat_list_fragment = 0x7f03007b;
    public static final int ap_wechat_list_item = 0x7f03007c;
    /**
     * This name at 0x7d (125) directly follows the last ap_ name at 0x7c; the count does not reset
     * when the prefix changes.
     */
    public static final int epf_layout = 0x7f03007d;
    public static final int fragment_grid = 0x7f03007e;
    public static final int fragment_progress = 0x7f03007f;
    public static final int load_more_footer = 0x7f030080;
    public static final int pull_to_refresh_header = 0x7f030081;
    public static final int sherlock_spinner_dropdown_item = 0x7f030082;
    public static final int sherlock_spinner_item = 0x7f030083;
    public static final int slidingmenumain = 0x7f030084;
    public static final int status_bar_ongoing_event_progress_bar = 0x7f030085;
    public static final int umeng_common_download_notification = 0x7f030086;
    public static final int umeng_fb_activity_contact = 0x7f030087;
    public static final int umeng_fb_activity_conversation = 0x7f030088;
    public static final int umeng_fb_list_header = 0x7f030089;
    public static final int umeng_fb_list_item = 0x7f03008a;
    /**
     * Highest entry, 0x8b = 139, so the class holds 140 layout IDs numbered 0 to 139 with no gaps.
     * Inserting a name that sorts earlier would shift every later value by one. Readers compiled
     * against the old numbers keep their inlined copies until they are recompiled.
     */
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f03008b;
}
