/*
 * Produces random times of day as separate hour and minute ints. pickRandomHour and
 * pickRandomMinute draw from the fixed TIMES slots. The static night methods offset "2:00" by a
 * random multiple of 20 minutes through offsetTime, and parseHour and parseMinute split the
 * resulting "HH:mm" text.
 */
package com.brivivan.android.pc.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RandomTimeUtil
{
    /**
     * Sixteen slots, matching the bound of nextInt(16) in pickRandomTime, so every index is
     * reachable and none is out of range.
     */
    private String TIMES[] = {
            "11:00", "11:40", "12:00", "12:20", "12:40", "13:00",
            "18:00", "18:20", "18:40", "19:00", "19:20", "19:40", "20:00", "20:20", "20:40", "21:00"};

    @Inject
    public RandomTimeUtil()
    {
    }

    private static String addRandomMinutes(String start_time)
    {
        Random ran = new Random();
        // nextInt(12) gives 0 to 11, so the offset is 0 to 220 minutes in 20-minute steps. For
        // example, 11 gives 220, and "2:00" becomes "05:40".
        return offsetTime(start_time, ran.nextInt(12) * 20);
    }

    private String pickRandomTime()
    {
        Random ran = new Random();
        return TIMES[ran.nextInt(16)];
    }

    public final int pickRandomHour()
    {
    	 // Each of these calls draws its own slot, so hour and minute may come from different
    	 // entries. For example, hour 11 from "11:40" and minute 20 from "18:20".
    	 return parseHour(pickRandomTime());
    }
    
    public final int pickRandomMinute()
    {
    	 return parseMinute(pickRandomTime());
    }
    
    public static int getRandomNightHour()
    {
        // The hour and minute come from separate random offsets, so the pair is not one consistent
        // draw.
        return parseHour(addRandomMinutes("2:00"));
    }

    public static int getRandomNightMinute()
    {
        return parseMinute(addRandomMinutes("2:00"));
    }

    public static int parseHour(String time)
    {
        return Integer.valueOf(time.split(":")[0]);
    }

    public static int parseMinute(String time)
    {
        return Integer.valueOf(time.split(":")[1]);
    }

    private static String offsetTime(String time, int offset)
    {
        // Output is zero-padded, like "05:40". parseHour still yields 5 because Integer.valueOf
        // ignores the leading zero.
        SimpleDateFormat formatter=new SimpleDateFormat("HH:mm");

        Date date = null;
        try
        {
            date = formatter.parse(time);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String result_time = "";

        if (date != null)
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.MINUTE, offset);
            result_time = formatter.format(cal.getTime());
        }

        // Holds the empty string if parsing failed. Otherwise it is the shifted time, which stays
        // within the same day because the largest offset used is 220 minutes.
        return result_time;
    }
}
