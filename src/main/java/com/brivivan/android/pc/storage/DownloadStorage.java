/*
 * Keeps download records in memory under three concurrent indexes, by url, by id and by package
 * name, so callers can find a record with whichever key they hold. putDownload and the two remove
 * methods keep the indexes in step. The listing methods scan the url index, keep only records that
 * are not auto downloads and whose status is in the active or the finished group, and sort them,
 * highest id first or latest completion first.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class DownloadStorage {
    Logger logger = Logger.getLogger("DownloadStorage");

    /**
     * The url index is the primary one: needsSync and both listings read only this map.
     */
    private ConcurrentHashMap<String, DownloadInfo> infoByUrl = new ConcurrentHashMap<String, DownloadInfo>();
    private ConcurrentHashMap<Long, DownloadInfo> infoById = new ConcurrentHashMap<Long, DownloadInfo>();
    private ConcurrentHashMap<String, DownloadInfo> infoByPackage = new ConcurrentHashMap<String, DownloadInfo>();

    /**
     * True while nothing is stored, so the records must first be read from the download manager.
     */
    public final boolean needsSync() {
        return infoByUrl.isEmpty();
    }

    /**
     * After this call, the record can be found by url and id, and also by package when it has one.
     */
    public final void putDownload(String url, DownloadInfo info) {
        logger.debug("info:"+info.name+",isAuto:"+info.isAutoDownload);
        infoByUrl.put(url, info);
        infoById.put(info.id, info);
        // a record without a package (none is known yet) is kept by url and id only
        if (info.package_name != null) {
            infoByPackage.put(info.package_name, info);
        }
    }

    public final void removeByUrl(String url) {
        // The id and package keys come from the removed record itself, so a url that is not stored
        // removes nothing from the other indexes.
        DownloadInfo info = infoByUrl.remove(url);
        if (info != null) {
            infoById.remove(info.id);
        }
        if (info != null && info.package_name != null) {
            infoByPackage.remove(info.package_name);
        }
    }

    public final void removeById(long id) {
        DownloadInfo info = infoById.remove(id);
        // The url entry is removed under the record's own url field, so this step is skipped when
        // that field is null.
        if (info != null && info.url != null) {
            infoByUrl.remove(info.url);
        }
        if (info != null && info.package_name != null) {
            infoByPackage.remove(info.package_name);
        }
    }

    public final DownloadInfo getByUrl(String url) {
        return infoByUrl.get(url);
    }

    public final DownloadInfo getById(Long id) {
        return infoById.get(id);
    }

    public final DownloadInfo getByPackage(String pkgName) {
        // ConcurrentHashMap rejects null keys, so a null package returns null here instead of
        // throwing.
        if (pkgName == null) {
            return null;
        }
        return infoByPackage.get(pkgName);
    }

    public final boolean isDownloading(App app) {
        DownloadInfo info = getByPackage(app.packageName);
        if (info == null) {
            return false;
        }

        // Errored downloads count as in progress, so an app whose download failed still reports as
        // downloading.
        return (info.status == STATUS_STARTED) ||
                (info.status == STATUS_PAUSED) ||
                (info.status == STATUS_WAITING) ||
                (info.status == STATUS_ERROR);
    }

    public final ArrayList<DownloadInfo> getActiveDownloads() {
        ArrayList<DownloadInfo> results = new ArrayList<DownloadInfo>();
        for (String key : infoByUrl.keySet()) {
            DownloadInfo info = infoByUrl.get(key);
            if ((info.status == STATUS_STARTED) ||
                    (info.status == STATUS_PAUSED) ||
                    (info.status == STATUS_WAITING) ||
                    (info.status == STATUS_ERROR)) {
                // Auto downloads are left out even when their status matches.
                if (!info.isAutoDownload) {
                    results.add(info);
                }
            }
        }

        // Highest id first; for example, ids 3, 8 and 5 come out as 8, 5, 3.
        Collections.sort(results, new DownloadStorage$1(this));

        return results;
    }

    public final ArrayList<DownloadInfo> getFinishedDownloads() {
        ArrayList<DownloadInfo> results = new ArrayList<DownloadInfo>();
        for (String key : infoByUrl.keySet()) {
            DownloadInfo info = infoByUrl.get(key);
            if (info.status == STATUS_COMPLETED ||
                    (info.status == STATUS_CANCELED)) {
                if (!info.isAutoDownload) {
                    results.add(info);
                }
            }
        }

        // Canceled records are listed with completed ones and ordered by completed_time, latest
        // first.
        Collections.sort(results, new DownloadStorage$2(this));

        return results;
    }

    /**
     * Each status is a separate bit (1, 2, 4 … 64); STATUS_INSTALLED matches neither listing nor
     * isDownloading.
     */
    public static final int STATUS_WAITING = 1 << 0;
    public static final int STATUS_STARTED = 1 << 1;
    public static final int STATUS_PAUSED = 1 << 2;
    public static final int STATUS_COMPLETED = 1 << 3;
    public static final int STATUS_ERROR = 1 << 4;
    public static final int STATUS_CANCELED = 1 << 5;
    public static final int STATUS_INSTALLED = 1 << 6;
}
