/*
 * Assigns six menu names IDs under type byte 0x0e, indexed 0 to 5 in name order, so none equals a
 * layout or raw ID.
 */
package com.garlator.tui;

public final class R$menu {
    public static final int ap_app_detail = 0x7f0e0000;
    public static final int ap_appmanager_menu = 0x7f0e0001;
    public static final int ap_apps = 0x7f0e0002;
    public static final int ap_main = 0x7f0e0003;
    public static final int ap_search = 0x7f0e0004;
    public static final int ap_special_detail_menu = 0x7f0e0005;
}
