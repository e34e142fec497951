/*
 * Sorts App beans so the most downloaded comes first; CheckUpdateService uses it before picking
 * the lead notification icon.
 */
package com.brivivan.android.pc.services;

import com.brivivan.android.pc.storage.beans.App;

import java.util.Comparator;

class AppDownloadCountComparator implements Comparator<App> {

    private static int compareByDownloadCount(App lhs, App rhs) {
        return (int) (rhs.downloadCount - lhs.downloadCount);
    }

    final CheckUpdateService service;

    AppDownloadCountComparator(CheckUpdateService service) {
        this.service = service;
    }

    @Override
    public int compare(App lhs, App rhs) {
        // Subtracting lhs from rhs puts larger counts first: lhs 50 and rhs 200 give 150, so rhs
        // sorts ahead.
        return (int) (rhs.downloadCount - lhs.downloadCount);
    }
}
