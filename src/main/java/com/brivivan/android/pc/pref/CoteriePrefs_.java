package com.brivivan.android.pc.pref;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class CoteriePrefs_ extends SharedPreferencesHelper {

    public CoteriePrefs_(Context context) {
        // Opens the file "CoteriePrefs" in mode 0, the private mode. Key names and defaults below
        // must match the editor keys and CoteriePrefs.
        super(context.getSharedPreferences("CoteriePrefs", 0));
    }

    /**
     * Each call makes a new editor over the same preferences.
     */
    private CoteriePrefs_$CoteriePrefsEditor_ edit() {
        return new CoteriePrefs_$CoteriePrefsEditor_(D());
    }

    private IntPrefField newThreadCharsMin() {
        // Keys start with a capital letter except isSend and sendTime; a reader and writer must
        // use the same spelling or the default is read back.
        return a("NewThreadCharsMin", 5);
    }

    private IntPrefField newThreadCharsMax() {
        return a("NewThreadCharsMax", 1024);
    }

    public final IntPrefField newThreadPicsMax() {
        return a("NewThreadPicsMax", 9);
    }

    private IntPrefField newPostCharsMin() {
        return a("NewPostCharsMin", 5);
    }

    private IntPrefField newPostCharsMax() {
        return a("NewPostCharsMax", 200);
    }

    private IntPrefField titleCharsMax() {
        return a("TitleCharsMax", 40);
    }

    private IntPrefField titleCharsMin() {
        return a("TitleCharsMin", 1);
    }

    private BooleanPrefField isSend() {
        return a("isSend", false);
    }

    private LongPrefField sendTime() {
        return a("sendTime", 0L);
    }
}
