/*
 * Builds the JSON texts of the app routes from the PackageManager on every request, with nothing
 * cached. query() turns each installed PackageInfo into an Apk through toApk(), keeps those that
 * pass the type and name filters, and sorts them with comparator(). listJson() then cuts one page,
 * and idListJson() lists every id; both echo the request's sort, order and apktype. Detail and
 * count go through toApk() too, so all routes share the same field rules. JSON failures become
 * ServerResponseUtils error texts instead of exceptions.
 */
package com.brivivan.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON answers of the app routes (AppHandler) read straight from the PackageManager: counts,
 * pages of the app list, id lists, one app's detail and searches by name. The fields are the ones
 * the PC client reads (the same as Appv2Handler's AppInfo / AppList).
 */
public class ApkJSONUtils {

    /** apktype: system apps, user apps, all apps (3 is taken as all too, the search's default). */
    public static final int APKTYPE_SYSTEM = 0;
    public static final int APKTYPE_USER = 1;
    public static final int APKTYPE_ALL = 2;

    public static final int SORT_BY_ID = 0;
    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_SIZE = 2;
    public static final int SORT_BY_DATE = 3;

    public static final int ORDER_DESC = 0;
    public static final int ORDER_ASC = 1;

    /** The state that the app list cache reports when it is complete (ApkCacheManager.STATE_DONE). */
    private static final int CACHE_STATE_DONE = 3;

    /** One installed app, as the routes list it. */
    private static final class Apk {
        String id;
        String name;
        /**
         * Length and last-modified time of the base APK at sourceDir, in bytes and epoch
         * milliseconds; both stay 0 when the app has no sourceDir.
         */
        long size;
        long date;
        int vcode;
        String vname;
        boolean exportable;
        boolean onSdcard;
        boolean system;

        /**
         * Size and date leave as display text from FormatsUtils, not as numbers, and the system
         * flag goes back out as apktype 0 or 1, so the same object serves list and detail answers.
         */
        JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject();
            o.put("id", id);
            o.put("name", name);
            o.put("size", FormatsUtils.formatFileSize(size));
            o.put("vcode", vcode);
            o.put("exp", exportable ? 1 : 0);
            o.put("vname", vname == null ? "" : vname);
            o.put("date", FormatsUtils.formateDate(date));
            o.put("on_sdcard", onSdcard);
            o.put("apktype", system ? APKTYPE_SYSTEM : APKTYPE_USER);
            return o;
        }
    }

    private static Apk toApk(PackageManager pm, PackageInfo info) {
        Apk apk = new Apk();
        apk.id = info.packageName;
        ApplicationInfo ai = info.applicationInfo;
        try {
            // Loading the label can fail for a broken package; the package name then stands in, as
            // it also does when there is no ApplicationInfo.
            apk.name = ai == null ? info.packageName : ai.loadLabel(pm).toString();
        } catch (Exception e) {
            apk.name = info.packageName;
        }
        apk.vcode = info.versionCode;
        apk.vname = info.versionName;
        if (ai != null) {
            if (ai.sourceDir != null) {
                File f = new File(ai.sourceDir);
                apk.size = f.length();
                apk.date = f.lastModified();
                // exportable means only that this process can read the APK file; a missing file
                // reads as 0 bytes, date 0 and not readable.
                apk.exportable = f.canRead();
            }
            // Updated system apps count as system too, so a preinstalled app that the user has
            // updated stays under apktype 0.
            apk.system = (ai.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            apk.onSdcard = (ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        }
        return apk;
    }

    /**
     * Any apktype other than 0 and 1, such as 2, 3 or an unknown value, lets every app through.
     */
    private static boolean matchesType(Apk apk, int apktype) {
        if (apktype == APKTYPE_SYSTEM) {
            return apk.system;
        }
        if (apktype == APKTYPE_USER) {
            return !apk.system;
        }
        return true;
    }

    /** The installed apps of the type whose name holds the key (any name when key is null), sorted. */
    private static List<Apk> query(Context context, int apktype, String key, int sort, int order) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks only for basic package fields, but the whole list is read and each entry
        // costs a label load and a file stat on every request.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<Apk> apks = new ArrayList<Apk>();
        // The key is lowercased once, with the same default locale used for each name, so both
        // sides are folded alike.
        String lowerKey = key == null ? null : key.toLowerCase(Locale.getDefault());
        for (PackageInfo info : packages) {
            Apk apk = toApk(pm, info);
            if (!matchesType(apk, apktype)) {
                continue;
            }
            // An empty key is contained in every name, so iSearch with a null key lists all apps
            // of the type.
            if (lowerKey != null && (apk.name == null || !apk.name.toLowerCase(Locale.getDefault()).contains(lowerKey))) {
                continue;
            }
            apks.add(apk);
        }
        // Collections.sort is stable, so apps that tie on the sort key keep the PackageManager's
        // order.
        Collections.sort(apks, comparator(sort, order));
        return apks;
    }

    private static Comparator<Apk> comparator(final int sort, final int order) {
        final Collator collator = Collator.getInstance();
        return new Comparator<Apk>() {
            @Override
            public int compare(Apk a, Apk b) {
                int c;
                switch (sort) {
                    case SORT_BY_NAME:
                        // Null names compare as empty text, so they sort first in ascending order.
                        c = collator.compare(a.name == null ? "" : a.name, b.name == null ? "" : b.name);
                        break;
                    case SORT_BY_SIZE:
                        // Uses a three-way comparison instead of subtracting the longs, whose
                        // difference cast to int could flip the sign.
                        c = a.size < b.size ? -1 : (a.size == b.size ? 0 : 1);
                        break;
                    case SORT_BY_DATE:
                        c = a.date < b.date ? -1 : (a.date == b.date ? 0 : 1);
                        break;
                    default:
                        // SORT_BY_ID and any unknown sort value order by package name.
                        c = a.id.compareTo(b.id);
                        break;
                }
                // Only ORDER_ASC keeps the natural order; ORDER_DESC and any other value reverse
                // it.
                return order == ORDER_ASC ? c : -c;
            }
        };
    }

    private static String listJson(List<Apk> apks, int apktype, int sort, int order, int pcount, int page) {
        try {
            JSONObject o = new JSONObject();
            o.put("count", apks.size());
            o.put("order", order);
            o.put("sort", sort);
            o.put("apktype", apktype);
            // With pcount 0 or below the whole list goes out, and no page or pcount keys are
            // written.
            int from = 0;
            int to = apks.size();
            if (pcount > 0) {
                o.put("page", page);
                o.put("pcount", pcount);
                // Pages count from 1, and page 0 or below reads as page 1. With 25 apps and pcount
                // 10, page 3 gives from 20 and to 25, while page 4 gives from 25 and to 25, an
                // empty list; count is still 25, the number of all matches.
                from = Math.min(apks.size(), Math.max(0, page - 1) * pcount);
                to = Math.min(apks.size(), from + pcount);
            }
            JSONArray list = new JSONArray();
            for (Apk apk : apks.subList(from, to)) {
                list.put(apk.toJson());
            }
            o.put("list", list);
            return o.toString();
        } catch (JSONException e) {
            return ServerResponseUtils.getErrorResponse(e.getMessage());
        }
    }

    /**
     * Writes the same header as listJson but is never paged: the list holds every matching package
     * name in sort order.
     */
    private static String idListJson(List<Apk> apks, int apktype, int sort, int order) {
        try {
            JSONObject o = new JSONObject();
            o.put("count", apks.size());
            o.put("order", order);
            o.put("sort", sort);
            o.put("apktype", apktype);
            JSONArray ids = new JSONArray();
            for (Apk apk : apks) {
                ids.put(apk.id);
            }
            o.put("list", ids);
            return o.toString();
        } catch (JSONException e) {
            return ServerResponseUtils.getErrorResponse(e.getMessage());
        }
    }

    /** {"sys": n, "user": n}: how many system and user apps are installed. */
    public static String iGetAppCount(Context context) {
        PackageManager pm = context.getPackageManager();
        long sys = 0;
        long user = 0;
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Each package goes through toApk just for its system flag, so counting costs as much
            // as listing, and updated system apps count as sys.
            if (toApk(pm, info).system) {
                sys++;
            } else {
                user++;
            }
        }
        try {
            JSONObject o = new JSONObject();
            o.put("sys", sys);
            o.put("user", user);
            return o.toString();
        } catch (JSONException e) {
            return ServerResponseUtils.getErrorResponse(e.getMessage());
        }
    }

    /** One page (pcount apps, pages from 1) of the apps of the type; listtype is the client's view and does not change the list. */
    public static String iGetAppList(Context context, int apktype, int listtype, int sort, int order, int pcount, int page) {
        return listJson(query(context, apktype, null, sort, order), apktype, sort, order, pcount, page);
    }

    /** The package names of all apps of the type, in list order. */
    public static String iGetAppIdList(Context context, int apktype, int sort, int order) {
        return idListJson(query(context, apktype, null, sort, order), apktype, sort, order);
    }

    /** One app's fields, or an error answer when the package is not installed. */
    public static String iGetAppDetail(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // The detail uses the same fields as a list entry.
            return toApk(pm, info).toJson().toString();
        } catch (PackageManager.NameNotFoundException e) {
            return ServerResponseUtils.getErrorResponse("App is not existed");
        } catch (JSONException e) {
            return ServerResponseUtils.getErrorResponse(e.getMessage());
        }
    }

    /** One page of the apps of the type whose name holds the key (case ignored). */
    public static String iSearch(Context context, String key, int apktype, int pcount, int page, int sort, int order) {
        return listJson(query(context, apktype, key == null ? "" : key, sort, order), apktype, sort, order, pcount, page);
    }

    /** The package names of the apps of the type whose name holds the key. */
    public static String iSearchForID(Context context, String key, int apktype, int sort, int order) {
        return idListJson(query(context, apktype, key == null ? "" : key, sort, order), apktype, sort, order);
    }

    /** The list is read from the PackageManager on each request, so it is always complete. */
    public static String iGetAppListCacheStatus(Context context) {
        // The context is not read; the answer is always {"status":3}.
        return "{\"status\":" + CACHE_STATE_DONE + "}";
    }
}
