/*
 * Sorts installed packages by last update time, newest first; it keeps no state, so one instance
 * can be reused for any number of sorts.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Comparator;

class AppManagerActivityV2$AppInstallDataComparator implements Comparator<PackageInfo> {

    @Override
    public int compare(PackageInfo lhs, PackageInfo rhs) {
        return compareUpdateTime(lhs, rhs);
    }

    // Most recently updated first; before Gingerbread there is no update time to compare
    private static int compareUpdateTime(PackageInfo lhs, PackageInfo rhs) {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Example: lhs updated at 2000 and rhs at 1000 gives -1, so lhs sorts ahead of rhs.
            if (lhs.lastUpdateTime > rhs.lastUpdateTime) {
                result = -1;
            } else if (lhs.lastUpdateTime < rhs.lastUpdateTime) {
                result = 1;
            } else {
                result = 0;
            }
        } else {
            result = 1;
        }
        return result;
    }

}
