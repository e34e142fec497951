/*
 * Wraps the SharedPreferences that CoteriePrefs_.edit() passes in and hands out typed editor
 * fields, one for each key declared in CoteriePrefs. The EditorHelper base supplies intField,
 * booleanField and longField, which bind a key name to this editor. Writes through these fields
 * therefore land in the same "CoteriePrefs" file that CoteriePrefs_ reads.
 */
package com.brivivan.android.pc.pref;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;

/**
 * The self-type parameter lets each field's setter return this editor, so several puts can be
 * chained on one editor.
 */
public final class CoteriePrefs_$CoteriePrefsEditor_ extends EditorHelper<CoteriePrefs_$CoteriePrefsEditor_> {

    /**
     * Package-private, so only code in this package, such as CoteriePrefs_.edit(), can create an
     * editor.
     */
    CoteriePrefs_$CoteriePrefsEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newThreadCharsMin() {
        // Each key must match the reader in CoteriePrefs_.
        return intField("NewThreadCharsMin");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newThreadCharsMax() {
        return intField("NewThreadCharsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newThreadPicsMax() {
        return intField("NewThreadPicsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newPostCharsMin() {
        return intField("NewPostCharsMin");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> newPostCharsMax() {
        return intField("NewPostCharsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> titleCharsMax() {
        return intField("TitleCharsMax");
    }

    private IntPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> titleCharsMin() {
        return intField("TitleCharsMin");
    }

    /**
     * The boolean and long keys start lower-case, unlike the int keys above; CoteriePrefs_ reads
     * them with the same spelling, and both sides must change together.
     */
    private BooleanPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> isSend() {
        return booleanField("isSend");
    }

    private LongPrefEditorField<CoteriePrefs_$CoteriePrefsEditor_> sendTime() {
        return longField("sendTime");
    }
}
