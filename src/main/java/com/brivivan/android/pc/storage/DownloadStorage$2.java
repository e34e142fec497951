package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.Comparator;

class DownloadStorage$2
    implements Comparator<DownloadInfo>
{

    final DownloadStorage storage;


    DownloadStorage$2(DownloadStorage storage)
    {
        this.storage = storage;
    }

    /**
     * Sorts by descending completion time. The times are compared as longs, so large
     * differences keep their sign.
     */
    private static int compareByCompletedTimeDesc(DownloadInfo info, DownloadInfo other)
    {
        return Long.compare(other.completed_time, info.completed_time);
    }

    @Override
    public int compare(DownloadInfo first, DownloadInfo second)
    {
        return compareByCompletedTimeDesc(first, second);
    }
}
