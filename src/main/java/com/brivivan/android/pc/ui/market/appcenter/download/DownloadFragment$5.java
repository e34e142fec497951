/*
 * Content observer on the downloads provider, built with the caller's Handler so onChange is
 * delivered on that handler's thread. There it logs the changed URI and redraws the list from the
 * current items.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class DownloadFragment$5 extends ContentObserver
{

    final DownloadFragment fragment;

    public void onChange(boolean flag, Uri uri)
    {
        super.onChange(flag, uri);
        fragment.logger.debug((new StringBuilder(" ")).append(uri).toString());
        fragment.adapter.notifyDataSetChanged();
    }

    DownloadFragment$5(DownloadFragment fragment, Handler handler)
    {
        super(handler);
        this.fragment = fragment;
    }
}
