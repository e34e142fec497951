/*
 * Orders installed-app map entries by install time, latest first, for InstalledStorage's app list.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.db.AppCache;

import java.util.Comparator;
import java.util.Map;

class InstalledStorage$1
    implements Comparator<java.util.Map.Entry<String, AppCache>>
{

    final InstalledStorage storage;


    InstalledStorage$1(InstalledStorage storage)
    {
        this.storage = storage;
    }

    private static int compareByTimeDesc(java.util.Map.Entry<String, AppCache> first, java.util.Map.Entry<String, AppCache> second)
    {
        long secondTime = second.getValue().getInstallTime();
        long firstTime = first.getValue().getInstallTime();

        // The longs are compared directly rather than subtracted, so the result is 1, 0 or -1
        // whatever the gap. Example: first 100 and second 300 give 1, so the 300 entry sorts
        // first.
        if (secondTime > firstTime)
        {
            return 1;
        }
        return secondTime >= firstTime ? 0 : -1;
    }

    @Override
    public int compare(java.util.Map.Entry<String, AppCache> first, java.util.Map.Entry<String, AppCache> second)
    {
        return compareByTimeDesc(first, second);
    }
}
