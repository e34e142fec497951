/*
 * Reads and sets the primary clip's text through the system ClipboardManager, answering empty text
 * when there is nothing to read.
 */
package com.brivivan.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The phone's clipboard text.
 */
public class ClipBoard {

    public static String get(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText gives text even for a clip item that holds a URI or an intent, not only for
        // plain text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void set(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" is only the clip's description; the given text is the content.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
