/*
 * Reacts to connectivity broadcasts for one AppListFragment. It stores the current
 * ConnectivityManager and active network in the fragment's public fields, then asks the fragment
 * to retry loading when a network is up and needLoad is false.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class AppListFragment$ConnectReceiver extends BroadcastReceiver {
    final AppListFragment fragment;

    AppListFragment$ConnectReceiver(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {

            fragment.connectivityManager = (ConnectivityManager) fragment.getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            fragment.networkInfo = fragment.connectivityManager.getActiveNetworkInfo();
            // needLoad is true after onCreate, so the first matching broadcast only clears the
            // flag; a null or unavailable network also just clears it.
            if (fragment.networkInfo != null && fragment.networkInfo.isAvailable() && !fragment.needLoad) {
                String name = fragment.networkInfo.getTypeName();
                AppListFragment.logger.debug("ConnectUpdateReceiver-info.name：" + name);
                fragment.updateEmptyState();
            } else {
                fragment.needLoad = false;
            }
        }
    }
}
