/*
 * Reads and writes int and long settings in one private shared preferences file named by NAME.
 * Each save commits synchronously, so the value is stored when the call returns. Reads fall back
 * to the given default for a missing key.
 */
package com.brivivan.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the PC server, kept in one shared preferences file.
 */
public class Pref {
    public static final String NAME = "pc_server";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int iGetInt(String key, Context context, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void iSaveInt(String key, Context context, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static long iGetLong(String key, Context context, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void iSaveLong(String key, Context context, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }
}
