/*
 * Content observer for the downloads provider: every reported change reruns the fragment's
 * refreshDownloadState on the thread of the Handler that registerDownloadObserver creates.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.database.ContentObserver;
import android.os.Handler;

class AppDetailPriceFragment$DownloadChangeObserver extends ContentObserver {

    final AppDetailPriceFragment fragment;

    @Override
    public void onChange(boolean flag) {
        fragment.refreshDownloadState();
    }

    public AppDetailPriceFragment$DownloadChangeObserver(AppDetailPriceFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }
}
