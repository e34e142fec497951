/*
 * Formats numbers, names and times for display: download counts shortened to units of ten
 * thousand, two-decimal numbers, file names cleaned of reserved characters or taken from URLs,
 * download speed, remaining time and a gender label. The count and decimal formatters are created
 * on first use and kept per instance. The static helpers need no instance, and formatAppInfo makes
 * a throwaway one.
 */
package com.brivivan.android.pc.base;

import android.content.Context;
import android.text.format.Formatter;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 格式化工具
public class FormatHelper {

    private static final int THRESHOLD_MEDIUM = 10000;
    private static final int THRESHOLD_LARGE = 100000;

    private NumberFormat numberFormat;
    private NumberFormat twoDecimalsFormat;

    /**
     * Up to 10000 the count is shown as is, up to 100000 as ten-thousands with one decimal, and
     * above that as whole ten-thousands, truncated.
     */
    public final String formatCount(long count) {
        if (null == numberFormat) {
            numberFormat = new DecimalFormat("0.0");
        }

        String result;
        if (count > THRESHOLD_LARGE) {
            // Integer division truncates: 123456 gives "12" and 100001 gives "10".
            result = Long.toString(count / THRESHOLD_MEDIUM);
        } else if (count > THRESHOLD_MEDIUM) {
            // 12345 gives "1.2".
            result = numberFormat.format(count / (double) THRESHOLD_MEDIUM);
            // 如果是aa.0万,就去掉.0
            if (result.endsWith(".0"))
                result = result.substring(0, result.length() - 2);
        } else {
            result = Long.toString(count);
        }
        return result;
    }

    public final String formatTwoDecimals(String count) {
        if (null == twoDecimalsFormat) {
            twoDecimalsFormat = new DecimalFormat("0.00");
        }

        String result;
        // Throws NumberFormatException for text that is not a number; "3.14159" gives "3.14", with
        // the default locale's decimal separator.
        result = twoDecimalsFormat.format((Double.parseDouble(count)));
        return result;
    }

    // 是否是合法的文件名，false : 包含非法字符
    private static boolean isValidFileName(String fileName) {
        // Matches the characters / : * ? " < > | ; the backslash before the slash only escapes it.
        String regEx = "[\\/:*?\"<>|]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(fileName);
        return !m.find();
    }

    // 去除文件名中的非法字符
    public static String stripInvalidChars(String fileName) {

        if (isValidFileName(fileName)) {
            return fileName;
        } else {
            String regEx = "[\\/:*?\"<>|]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(fileName);
            // 替换与模式匹配的所有字符（非法字符）
            if (m.find()) {
                do {
                    // The matcher keeps scanning the original string while each match is removed
                    // everywhere in fileName, so "a:b?c" becomes "abc".
                    fileName = fileName.replace(m.group(), "");
                } while (m.find());

            }
            return fileName;
        }
    }

    public final String formatDownloadInfo(Context context, App app) {
        String infoString;
        // Above 10000 the count is shown in ten-thousands, so the ten_donwload_count unit follows;
        // otherwise the count_donwload_count unit does.
        if (app.downloadCount > THRESHOLD_MEDIUM) {
            infoString = formatCount(app.downloadCount) + context.getResources().getString(R.string.ten_donwload_count);
        } else {
            infoString = formatCount(app.downloadCount) + context.getResources().getString(R.string.count_donwload_count);
        }

        if (null != app.latestApk) {
            // The size is appended only when the app has a latest APK.
            infoString += " ， " + Formatter.formatFileSize(context, app.latestApk.bytes);
        }
        return infoString;
    }

    // The download count and size line of an app, as formatDownloadInfo gives it.
    public static String formatAppInfo(Context context, App app) {
        return new FormatHelper().formatDownloadInfo(context, app);
    }

    // The last path segment of a URL (query and fragment dropped), without characters a file
    // name may not hold; "image" when nothing is left.
    public static String getFileName(String url) {
        String name = url == null ? "" : url;
        int cut = name.indexOf('?');
        if (cut != -1) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut != -1) {
            name = name.substring(0, cut);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        name = stripInvalidChars(name);
        return name.length() == 0 ? "image" : name;
    }

    public final String toFileName(String url) {
        return getFileName(url);
    }

    // 返回速度,kb为单位,如 "340KB/s"
    public static String formatSpeed(long averageSpeed) {
        // Uses integer math: 340 gives 1000 * 340 / 1024 = 332, shown as "332KB/s".
        long kb = 1000 * averageSpeed / 1024;
        return String.format("%dKB/s", kb);
    }

    // 返回剩余时间
    public static String formatDuration(long remainTime) {
        // Over one hour (3600000 ms) the time shows as hours and minutes, otherwise as minutes and
        // seconds: 90000 gives "01:30".
        SimpleDateFormat sdf = remainTime > 3600000 ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("mm:ss", Locale.getDefault());
        // Subtracting the zone's raw offset cancels the shift the formatter applies, so the time
        // of day printed equals the duration.
        return sdf.format(new Date(remainTime - TimeZone.getDefault().getRawOffset()));
    }


    /** The label of a gender code: "1" (or "m") is male, anything else female. */
    public final int formatGender(String gender) {
        // equals on the literal is null-safe, so null gives female.
        return "1".equals(gender) || "m".equalsIgnoreCase(gender) ? R.string.gender_male : R.string.gender_female;
    }
}
