package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.FileUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Restores messages from a backup that SmsBackupHandler wrote (type 1: XML, type 2: text lines),
 * skipping messages that are already on the phone.
 */
public class SmsResume {
    public static final int TYPE_XML = 1;
    public static final int TYPE_TEXT = 2;

    private static final Pattern SMS = Pattern.compile("<sms>(.*?)</sms>", Pattern.DOTALL);

    private static String tag(String block, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(block);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&") : "";
    }

    private static long parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text.trim()).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** The backup keeps each date to the minute (parseDate), so any message of that minute matches. */
    private static boolean exists(Context context, String address, String body, long date) {
        return !SmsStore.query(context, "address=? AND body=? AND date>=? AND date<?",
                new String[] {address, body, String.valueOf(date), String.valueOf(date + 60000L)}, null).isEmpty();
    }

    private static boolean restore(Context context, String address, String body, long date, int type) {
        if (address.length() == 0 || exists(context, address, body, date)) {
            return false;
        }
        long tid = SmsStore.findThreadId(context, address);
        if (tid < 0) {
            tid = SmsStore.newThreadId(context);
        }
        return SmsStore.insert(context, tid, address, body, date, type, 1) != null;
    }

    /** The number of messages restored, or -1 if the file can't be read or the type is unknown. */
    public static int resume(int type, String path, Context context) {
        String text;
        try {
            text = readAll(FileUtils.netPathToLocalPath(path));
        } catch (IOException e) {
            return -1;
        }
        int restored = 0;
        if (type == TYPE_XML) {
            Matcher m = SMS.matcher(text);
            while (m.find()) {
                String block = m.group(1);
                int t = 1;
                try {
                    t = Integer.parseInt(tag(block, "type").trim());
                } catch (NumberFormatException e) {
                    // inbox
                }
                if (restore(context, tag(block, "phone"), tag(block, "body"), parseDate(tag(block, "date")), t)) {
                    restored++;
                }
            }
        } else if (type == TYPE_TEXT) {
            for (String line : text.split("\r\n")) {
                // sms,direction,address,name,date,body
                String[] f = line.split(",", 6);
                if (f.length < 6 || !"sms".equals(f[0])) {
                    continue;
                }
                int t = "submit".equals(f[1]) ? SmsStore.TYPE_SENT : SmsStore.TYPE_INBOX;
                if (restore(context, f[2], f[5], parseDate(f[4]), t)) {
                    restored++;
                }
            }
        } else {
            return -1;
        }
        return restored;
    }

    private static String readAll(String path) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
        try {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int n;
            while ((n = r.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } finally {
            r.close();
        }
    }
}
