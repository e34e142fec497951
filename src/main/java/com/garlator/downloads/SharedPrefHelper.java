/*
 * Stores the download settings in one app-private SharedPreferences file, with a typed getter and
 * setter per key. Getters fall back to defaults when a key was never written: 0 for the ints, an
 * empty string for config and 3 for the download limit.
 */
package com.garlator.downloads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The download library's own settings: whether Google Play is offered instead of a download
 * (toPlay, 0 = offer it), the size the user chose to download over mobile data, the server config
 * string and the number of downloads that may run at once.
 */
public class SharedPrefHelper {
    /**
     * The name is fixed, so helpers made from any Context of the app share the same values.
     */
    private static final String PREFS_NAME = "download_prefs";
    public static final int DEFAULT_DOWNLOAD_LIMIT = 3;

    private final SharedPreferences prefs;

    public SharedPrefHelper(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getToPlay() {
        return prefs.getInt("toPlay", 0);
    }

    public void setToPlay(int toPlay) {
        // apply() writes to disk in the background, but the new value is visible to getters at
        // once.
        prefs.edit().putInt("toPlay", toPlay).apply();
    }

    public int getToDownloadSize() {
        return prefs.getInt("toDownloadSize", 0);
    }

    public void setToDownloadSize(int size) {
        prefs.edit().putInt("toDownloadSize", size).apply();
    }

    public String getConfig() {
        return prefs.getString("config", "");
    }

    public void setConfig(String config) {
        prefs.edit().putString("config", config).apply();
    }

    public int getDownloadLimit() {
        // Returns 3 until setDownloadLimit has stored a value. The stored value is not
        // range-checked, so 0 or a negative number comes back unchanged.
        return prefs.getInt("downloadLimit", DEFAULT_DOWNLOAD_LIMIT);
    }

    public void setDownloadLimit(int limit) {
        prefs.edit().putInt("downloadLimit", limit).apply();
    }
}
