/*
 * Assigns fourteen raw resource names IDs under type byte 0x05, numbered 0x0 to 0xd in name order,
 * each a compile-time constant.
 */
package com.garlator.tui;

public final class R$raw {
    public static final int default_camera_thumb = 0x7f050000;
    public static final int default_other_thumb = 0x7f050001;
    public static final int default_video_camera = 0x7f050002;
    public static final int default_video_other = 0x7f050003;
    public static final int default_wallpaper_thumb = 0x7f050004;
    public static final int people_default = 0x7f050005;
    public static final int phone_large_default = 0x7f050006;
    public static final int phone_small_default = 0x7f050007;
    public static final int screenshot = 0x7f050008;
    public static final int sdcard_list = 0x7f050009;
    public static final int sdcardtmp = 0x7f05000a;
    public static final int tmp = 0x7f05000b;
    public static final int video_art_default = 0x7f05000c;
    /**
     * Entry 0xd (13) is the last; a name sorts before its longer extensions, so _large follows the
     * plain name at 0xc.
     */
    public static final int video_art_default_large = 0x7f05000d;
}
