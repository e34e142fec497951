/*
 * Static text rules for account and forum screens: display width, nickname cutting, password
 * screening, and preparing description and thread text. No method touches instance state; the
 * injectable constructor only lets the singleton be provided. The Context arguments of formatText
 * and parseContent are not read.
 */
package com.brivivan.android.pc.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Text rules of the account and forum screens: display length (a CJK/full-width character counts
 * two, others one), password rules, and the formatting of app descriptions and thread content.
 */
@Singleton
public class StringHelper {
    /** Longest nickname, in display-length units. */
    public static final int NICKNAME_MAX_LENGTH = 20;

    @Inject
    public StringHelper() {
    }

    /** Display length: characters above U+00FF count two, the others one. */
    public static int getLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Example: "ab中" counts 1 + 1 + 2 = 4.
            length += text.charAt(i) > 0xff ? 2 : 1;
        }
        return length;
    }

    /** The text cut to at most NICKNAME_MAX_LENGTH display-length units, whole characters only. */
    public static String limitLength(String text) {
        if (text == null) {
            return "";
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0xff ? 2 : 1;
            // The cut comes before the character that overflows. With 19 ASCII characters followed
            // by a CJK character, length reaches 21 at i = 19 and the first 19 characters are
            // returned, so a wide character is never split.
            if (length > NICKNAME_MAX_LENGTH) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    /** Characters outside printable ASCII (letters, digits, punctuation, no spaces). */
    public static boolean containsIllegalChars(String password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Space, control characters, DEL and anything above '~' are illegal; a null password
            // counts as having none.
            if (c <= ' ' || c > '~') {
                return true;
            }
        }
        return false;
    }

    /**
     * Weak: every character the same ("aaaaaaaa"), or each character one more or one less than the
     * one before ("12345678", "abcdefgh", "87654321").
     */
    public static boolean isWeakPassword(String password) {
        // A null password or one of a single character counts as weak.
        if (password == null || password.length() < 2) {
            return true;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < password.length(); i++) {
            // step is the difference of char codes. For "1235" the steps are 1, 1, 2, so up ends
            // false and the password is not weak.
            int step = password.charAt(i) - password.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }

    /** The registration rule: 8 to 16 characters of letters and digits only. */
    public static boolean isInvalidPassword(String password) {
        // matches needs the whole string to fit, so nine letters plus one symbol is invalid; null
        // is invalid too.
        return password == null || !password.matches("[0-9a-zA-Z]{8,16}");
    }

    /** An app description for display: line ends unified, runs of blank lines cut to one, trimmed. */
    public static String formatText(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String s = text.replace("\r\n", "\n").replace('\r', '\n');
        // Three or more line ends, with only spaces, tabs or U+3000 between them, become exactly
        // one blank line; "a\n\n\nb" becomes "a\n\nb". A single blank line is left as it is.
        s = s.replaceAll("\n[ \t\u3000]*\n([ \t\u3000]*\n)+", "\n\n");
        return s.trim();
    }

    /** Thread or reply content, which the forum stores as simple HTML, ready for a TextView. */
    public static CharSequence parseContent(String content, Context context) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Html.fromHtml treats raw newlines as whitespace, so they become <br/> first to keep the
        // line breaks.
        return Html.fromHtml(content.replace("\n", "<br/>"));
    }
}
