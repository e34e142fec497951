/*
 * Opens the "CoteriePrefs" preferences file and returns typed fields that pair each key with its
 * default, using the same numbers CoteriePrefs declares. The raw per-key accessors are private
 * except newThreadPicsMax, and callers go through the public aliases at the end. Several aliases
 * map to one key, so maxPhotoCount and maxSelectCount read and write the same stored value.
 */
package com.brivivan.android.pc.pref;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class CoteriePrefs_ extends SharedPreferencesHelper {

    public CoteriePrefs_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; if the file name changed, values stored under the old
        // name would no longer be found.
        super(context.getSharedPreferences("CoteriePrefs", 0));
    }

    private CoteriePrefs_$CoteriePrefsEditor_ edit() {
        return new CoteriePrefs_$CoteriePrefsEditor_(getSharedPreferences());
    }

    private IntPrefField newThreadCharsMin() {
        return intField("NewThreadCharsMin", 5);
    }

    private IntPrefField newThreadCharsMax() {
        return intField("NewThreadCharsMax", 1024);
    }

    /**
     * Public, unlike its neighbours, so it is reachable directly as well as through the two
     * picture-count aliases below.
     */
    public final IntPrefField newThreadPicsMax() {
        return intField("NewThreadPicsMax", 9);
    }

    private IntPrefField newPostCharsMin() {
        return intField("NewPostCharsMin", 5);
    }

    private IntPrefField newPostCharsMax() {
        return intField("NewPostCharsMax", 200);
    }

    private IntPrefField titleCharsMax() {
        return intField("TitleCharsMax", 40);
    }

    private IntPrefField titleCharsMin() {
        return intField("TitleCharsMin", 1);
    }

    private BooleanPrefField isSend() {
        return booleanField("isSend", false);
    }

    private LongPrefField sendTime() {
        return longField("sendTime", 0L);
    }

    // Names that PostThreadActivity and PhotoGalleryActivity read, over the keys above.
    public final IntPrefField titleLimit() {
        return titleCharsMax();
    }

    public final IntPrefField titleMinLength() {
        return titleCharsMin();
    }

    /**
     * Content bounds read the thread keys, defaulting to 5 and 1024 chars.
     */
    public final IntPrefField contentLimit() {
        return newThreadCharsMax();
    }

    public final IntPrefField contentMinLength() {
        return newThreadCharsMin();
    }

    /**
     * Both picture aliases return fields over NewThreadPicsMax, default 9, so a value written
     * through one is what the other reads.
     */
    public final IntPrefField maxPhotoCount() {
        return newThreadPicsMax();
    }

    public final IntPrefField maxSelectCount() {
        return newThreadPicsMax();
    }
}
