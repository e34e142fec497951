/*
 * Lenient parsers return a default instead of throwing, and the formatters build the size and date
 * texts for the server's lists. The boxed overloads turn null into 0, so a null size shows as "0B"
 * and a null date shows as the epoch.
 */
package com.brivivan.common;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Number parsing with defaults, and the size and date texts of the PC server's lists.
 */
public class FormatsUtils {

    public static int toInt(String value, int def) {
        if (value == null) {
            return def;
        }
        try {
            // Whitespace is trimmed, so " 42 " gives 42; "4.2", empty text or a value out of range
            // give def.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long toLong(String value, long def) {
        if (value == null) {
            return def;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String formatFileSize(Long size) {
        return formatFileSize(size == null ? 0L : size.longValue());
    }

    public static String formatFileSize(long size) {
        // Below 1024 the size shows as whole bytes ("1023B"), and negative sizes land there too;
        // 1536 gives "1.50KB". Digits follow the default locale's separators.
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formateDate(Long time) {
        return formateDate(time == null ? 0L : time.longValue());
    }

    public static String formateDate(Date date) {
        return formateDate(date == null ? 0L : date.getTime());
    }

    public static String formateDate(long time) {
        // Locale.US fixes the digits, but the time is shown in the device's default time zone, so
        // 0 is the epoch in local time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }
}
