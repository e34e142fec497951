/*
 * Positive-button handler of the clear-all dialog that confirmDeleteAll shows: it deletes every
 * entry of the completed group and leaves active downloads alone.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.content.DialogInterface;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.ArrayList;
import java.util.Iterator;

class DownloadFragment$4
    implements android.content.DialogInterface.OnClickListener
{

    final DownloadFragment fragment;

    /**
     * Each deleteDownload call removes from completedGroup's list, so a copy is iterated; it can set
     * completedGroup to null.
     */
    public void onClick(DialogInterface dialoginterface, int i)
    {
        DownloadInfo downloadinfo;
        // With no completed group there is nothing to clear; otherwise each entry goes through
        // deleteDownload, which also removes its stored record and files.
        if (fragment.completedGroup != null)
        {
            for (Iterator iterator = new ArrayList(fragment.completedGroup.downloadInfos).iterator(); iterator.hasNext(); fragment.deleteDownload(downloadinfo))
            {
                downloadinfo = (DownloadInfo)iterator.next();
            }

        }
    }

    DownloadFragment$4(DownloadFragment fragment)
    {
        this.fragment = fragment;
    }
}
