/*
 * Tells whether an epoch-millisecond time falls on the current calendar day, by comparing year,
 * month and day of month.
 */
package com.brivivan.android.pc.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */

public class TimeUtil {

    /**
     * Both calendars use the device's default time zone, so the same instant can count as today on
     * one device and not on another.
     */
    private static boolean isToday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        int childYear = c.get(Calendar.YEAR);
        // The +1 only turns the zero-based month into a one-based one. It is applied on both
        // sides, so the comparison is unchanged.
        int childMonth = c.get(Calendar.MONTH) + 1;
        int childDate = c.get(Calendar.DATE);

        Calendar parentC = Calendar.getInstance();
        parentC.setTime(new Date());

        int parentYear = parentC.get(Calendar.YEAR);
        int parentMonth = parentC.get(Calendar.MONTH) + 1;
        int parentDate = parentC.get(Calendar.DATE);

        return childYear == parentYear && childMonth == parentMonth && childDate == parentDate;
    }

    public static boolean isToday(long timeMillis) {
        Date date = new Date(timeMillis);
        return isToday(date);
    }

}
