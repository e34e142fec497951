/*
 * Base of the file operations: it holds the context and parses name lists. Subclasses implement
 * execute, which returns RESULT_OK (1) or RESULT_FAILED (0).
 */
package com.brivivan.file;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * A file operation of the PC client on names inside one folder; execute() gives 1 when all went
 * well, else 0.
 */
public abstract class SDOper {
    public static final int RESULT_OK = 1;
    public static final int RESULT_FAILED = 0;

    protected final Context context;

    protected SDOper(Context context) {
        this.context = context;
    }

    public abstract int execute();

    /** Names given as a JSON array, or separated by '|'. */
    public static ArrayList<String> parseNames(String names) {
        // Null or empty input gives an empty list.
        ArrayList<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(names)) {
            return list;
        }
        String text = names.trim();
        // Text starting with '[' is first read as a JSON array, such as ["a","b"].
        if (text.startsWith("[")) {
            try {
                JSONArray a = new JSONArray(text);
                for (int i = 0; i < a.length(); i++) {
                    list.add(a.getString(i));
                }
                return list;
            } catch (JSONException e) {
                // not JSON: fall through
            }
        }
        // Invalid JSON falls back to this split, so "[a|b" gives "[a" and "b". Empty parts are
        // dropped: "a||b|" gives a and b. Only the whole text is trimmed, not each part.
        for (String s : text.split("\\|")) {
            if (s.length() > 0) {
                list.add(s);
            }
        }
        return list;
    }
}
