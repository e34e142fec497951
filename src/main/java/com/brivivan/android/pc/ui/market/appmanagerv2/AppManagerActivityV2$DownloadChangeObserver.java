/*
 * Content observer that asks the activity's list adapter to redraw on each change it is told
 * about; the Handler passed in decides which thread runs onChange.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.database.ContentObserver;
import android.os.Handler;

class AppManagerActivityV2$DownloadChangeObserver extends ContentObserver {

    final AppManagerActivityV2 activity;

    public AppManagerActivityV2$DownloadChangeObserver(AppManagerActivityV2 activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.adapter.notifyDataSetChanged();
    }
}
