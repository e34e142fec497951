/*
 * Orders download records by id, largest first, for the active-downloads list.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.Comparator;

class DownloadStorage$1
    implements Comparator<DownloadInfo>
{

    final DownloadStorage storage;


    DownloadStorage$1(DownloadStorage storage)
    {
        this.storage = storage;
    }

    private static int compareByIdDesc(DownloadInfo info, DownloadInfo other)
    {
        // Example: info id 5 and other id 9 give 9 − 5 = 4 > 0, so id 9 sorts first.
        return (int)(other.id - info.id);
    }

    @Override
    public int compare(DownloadInfo first, DownloadInfo second)
    {
        return compareByIdDesc(first, second);
    }
}
