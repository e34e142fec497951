package com.brivivan.android.pc.pref;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;

public final class CoteriePrefs_$CoteriePrefsEditor_ extends EditorHelper<CoteriePrefs_$CoteriePrefsEditor_> {

    /**
     * Package-private, so editors come from CoteriePrefs_ in this package.
     */
    CoteriePrefs_$CoteriePrefsEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newThreadCharsMin() {
        // Int keys go through a, boolean through c, long through d; each key must match the reader
        // in CoteriePrefs_.
        return a("NewThreadCharsMin");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newThreadCharsMax() {
        return a("NewThreadCharsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newThreadPicsMax() {
        return a("NewThreadPicsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newPostCharsMin() {
        return a("NewPostCharsMin");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newPostCharsMax() {
        return a("NewPostCharsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> titleCharsMax() {
        return a("TitleCharsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> titleCharsMin() {
        return a("TitleCharsMin");
    }

    private BooleanPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> isSend() {
        return c("isSend");
    }

    private LongPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> sendTime() {
        return d("sendTime");
    }
}
