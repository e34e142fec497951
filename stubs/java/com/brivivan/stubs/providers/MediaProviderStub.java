/*
 * Three tables share one column set, audio adding music columns; only VOLUME/kind/media paths map
 * to one, and every volume name reaches the same rows.
 */
package com.brivivan.stubs.providers;

import java.util.List;

/**
 * Stand-in for the device's media store (authority "media"): content://media/VOLUME/images/media,
 * .../audio/media and .../video/media with the MediaStore columns the PC server reads.
 */
public class MediaProviderStub extends SqliteTableProvider {
    public static final String AUTHORITY = "media";

    private static String table(String name, String extra) {
        return "CREATE TABLE " + name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER DEFAULT 0, mime_type TEXT, date_added INTEGER, date_modified INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0,"
                + " duration INTEGER DEFAULT 0, datetaken INTEGER" + extra + ")";
    }

    @Override
    protected String[] schema() {
        return new String[] {
                table("images", ""),
                table("video", ""),
                table("audio", ", artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, is_music INTEGER DEFAULT 1,"
                        + " is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0")
        };
    }

    @Override
    protected String table(List<String> segments) {
        // VOLUME/images/media, VOLUME/video/media, VOLUME/audio/media
        if (segments.size() == 3 && "media".equals(segments.get(2))) {
            String kind = segments.get(1);
            if ("images".equals(kind) || "video".equals(kind) || "audio".equals(kind)) {
                return kind;
            }
        }
        return null;
    }
}
