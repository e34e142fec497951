/*
 * Formats message times in three tiers against the current time: the same day shows only the time,
 * an earlier day of the current year shows the day, and older times show the full date. All
 * methods share the five SimpleDateFormat fields of one instance. SimpleDateFormat is not
 * thread-safe, so each method is synchronized. getInstance creates the single instance lazily, and
 * the context is ignored.
 */
package com.brivivan.common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the SMS and call lists: today shows the time, this year the day, else the full date.
 */
public class SandDateFormator {
    private static SandDateFormator sInstance;

    /**
     * Locale.US keeps Latin digits whatever the device language; the time zone is the default one,
     * as in the Calendar checks.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd", Locale.US);
    private final SimpleDateFormat dayTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
    private final SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public SandDateFormator(Context context) {
    }

    public static synchronized SandDateFormator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SandDateFormator(context);
        }
        return sInstance;
    }

    /**
     * Both the year and the day of year must match, so the same day number in another year does
     * not count as today.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Full date and time. */
    public synchronized String format(long time) {
        return fullFormat.format(new Date(time));
    }

    /** The date of a thread in the thread list: time today, day this year, else the date. */
    public synchronized String formateThread(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // A time from earlier today at 09:05 shows just 09:05.
        if (sameDay(now, then)) {
            return timeFormat.format(then.getTime());
        }
        // Same year but another day: a thread shows only MM-dd, while formateSMS shows MM-dd
        // HH:mm.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return dayFormat.format(then.getTime());
        }
        return dateFormat.format(then.getTime());
    }

    /** The date of one message: time today, day and time this year, else the full date. */
    public synchronized String formateSMS(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (sameDay(now, then)) {
            return timeFormat.format(then.getTime());
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return dayTimeFormat.format(then.getTime());
        }
        return fullFormat.format(then.getTime());
    }
}
