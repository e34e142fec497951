/*
 * Defines int identifiers for string resources in two forms. Fields with an initializer are
 * compile-time constants that javac copies into the classes that read them. The fields declared
 * without one are blank finals that get their only value in the static initializer. Other classes
 * therefore read those from this class at run time, once it is initialized, and they cannot serve
 * as case labels in a switch.
 */
package com.garlator.downloads;

/** String resources. */
public final class R$string {
    public static final int abs__action_bar_home_description = 0x7f0c0000;
    public static final int abs__action_bar_up_description = 0x7f0c0001;
    public static final int abs__action_menu_overflow_description = 0x7f0c0002;
    public static final int abs__action_mode_done = 0x7f0c0003;
    public static final int abs__activity_chooser_view_see_all = 0x7f0c0004;
    public static final int abs__activitychooserview_choose_application = 0x7f0c0005;
    public static final int abs__searchview_description_clear = 0x7f0c0006;
    public static final int abs__searchview_description_query = 0x7f0c0007;
    public static final int abs__searchview_description_search = 0x7f0c0008;
    public static final int abs__searchview_description_submit = 0x7f0c0009;
    public static final int abs__searchview_description_voice = 0x7f0c000a;
    public static final int abs__shareactionprovider_share_with = 0x7f0c000b;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0c000c;
    /**
     * app_label, at 0x7f0c0123, follows directly after 0x7f0c000c on the line above, so the values
     * jump across a wide unused span within this class.
     */
    public static final int app_label = 0x7f0c0123;
    /**
     * button_cancel_download and the other fields with no initializer must be assigned exactly
     * once in the static block; javac rejects the class if any is left unassigned or is assigned
     * twice.
     */
    public static final int button_cancel_download;
    public static final int button_queue_for_wifi;
    public static final int button_start_now;
    public static final int download_unknown_title;
    public static final int notification_download_complete;
    public static final int notification_download_failed;
    /**
     * notification_filename_extras (0x7f0c0132) and notification_filename_separator (0x7f0c0133)
     * sit between notification_download_failed at 0x7f0c0131 and notification_files_downloading at
     * 0x7f0c0134. The initialized fields and the fields assigned in the static block therefore
     * share one numbering.
     */
    public static final int notification_filename_extras = 0x7f0c0132;
    public static final int notification_filename_separator = 0x7f0c0133;
    public static final int notification_files_downloading;
    public static final int notification_files_downloading_msg;
    public static final int notification_files_downloading_stop;
    public static final int notification_need_wifi_for_size = 0x7f0c0137;
    public static final int notification_wait_wifi;
    public static final int permdesc_accessAllDownloads = 0x7f0c0139;
    public static final int permdesc_downloadCacheNonPurgeable = 0x7f0c013a;
    public static final int permdesc_downloadCompletedIntent = 0x7f0c013b;
    public static final int permdesc_downloadManager = 0x7f0c013c;
    public static final int permdesc_downloadManagerAdvanced = 0x7f0c013d;
    public static final int permdesc_downloadWithoutNotification = 0x7f0c013e;
    public static final int permdesc_seeAllExternal = 0x7f0c013f;
    public static final int permlab_accessAllDownloads = 0x7f0c0140;
    public static final int permlab_downloadCacheNonPurgeable = 0x7f0c0141;
    public static final int permlab_downloadCompletedIntent = 0x7f0c0142;
    public static final int permlab_downloadManager = 0x7f0c0143;
    public static final int permlab_downloadManagerAdvanced = 0x7f0c0144;
    public static final int permlab_downloadWithoutNotification = 0x7f0c0145;
    public static final int wifi_recommended_body;
    public static final int wifi_recommended_title;
    public static final int wifi_required_body;
    public static final int wifi_required_title;

    static {
        // The assignments here pair one to one with the blank finals declared above. The wifi_
        // entries at the end take 0x7f0c017d to 0x7f0c0180, the highest values in this class.
        button_cancel_download = 0x7f0c0125;
        button_queue_for_wifi = 0x7f0c0126;
        button_start_now = 0x7f0c0127;
        download_unknown_title = 0x7f0c012a;
        notification_download_complete = 0x7f0c0130;
        notification_download_failed = 0x7f0c0131;
        notification_files_downloading = 0x7f0c0134;
        notification_files_downloading_msg = 0x7f0c0135;
        notification_files_downloading_stop = 0x7f0c0136;
        notification_wait_wifi = 0x7f0c0138;
        wifi_recommended_body = 0x7f0c017d;
        wifi_recommended_title = 0x7f0c017e;
        wifi_required_body = 0x7f0c017f;
        wifi_required_title = 0x7f0c0180;
    }
}
