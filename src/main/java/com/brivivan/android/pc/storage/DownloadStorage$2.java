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
     * Sorts by descending completion time. The cast to int wraps when the times differ by more
     * than about 24.8 days in milliseconds.
     */
    private static int compareByCompletedTimeDesc(DownloadInfo info, DownloadInfo other)
    {
        return (int)(other.completed_time - info.completed_time);
    }

    @Override
    public int compare(DownloadInfo first, DownloadInfo second)
    {
        return compareByCompletedTimeDesc(first, second);
    }
}
