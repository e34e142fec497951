/*
 * Sorts DownloadInfo records by downloadCount, most first; CheckUpdateService copies that count
 * from the matching App before sorting its pending updates, so the first notification icons belong
 * to the most downloaded apps.
 */
package com.brivivan.android.pc.services;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.Comparator;

class DownloadInfoCountComparator implements Comparator<DownloadInfo> {

    private static int compareInfoByDownloadCount(DownloadInfo lhs,
                                                  DownloadInfo rhs) {
        return (int) (rhs.downloadCount - lhs.downloadCount);
    }

    final CheckUpdateService service;

    DownloadInfoCountComparator(CheckUpdateService service) {
        this.service = service;
    }

    @Override
    public int compare(DownloadInfo lhs, DownloadInfo rhs) {
        // A positive result places rhs first whenever its count is larger.
        return (int) (rhs.downloadCount - lhs.downloadCount);
    }

}
