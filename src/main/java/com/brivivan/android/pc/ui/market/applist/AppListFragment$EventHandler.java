/*
 * Otto subscribers that the fragment registers once its views exist and unregisters in
 * onDestroyView. Completed and deleted downloads redraw the whole list. Running downloads on a
 * category path, and download tasks whose identity matches a listed package, add positions to
 * pendingIndices. The downloads content observer then refreshes just those visible rows.
 * Connectivity events are read but change nothing.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.net.NetworkInfo;
import android.text.TextUtils;

import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.squareup.otto.Subscribe;

public class AppListFragment$EventHandler
{

    final AppListFragment fragment;

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent connectchangeevent)
    {
        NetworkInfo networkinfo = connectchangeevent.getNetworkInfo();
        if (networkinfo != null)
            networkinfo.isAvailable();
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent downloadcompleteevent)
    {
        fragment.notifyDataChanged();
    }

    @Subscribe
    public void onDownloadDeleteEvent(DownloadDeleteEvent downloaddeleteevent)
    {
        // Unlike the task event below, the info is dereferenced without a null check, so this
        // event must carry one.
        AppListFragment.logger.debug((new StringBuilder("DownloadDeleteEvent ")).append(downloaddeleteevent.getDownloadInfo().id).toString());
        fragment.notifyDataChanged();
    }

    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent downloadrunningevent)
    {
        // Only downloads whose name contains an app or game category path are tracked.
        if (downloadrunningevent.getDownloadName().contains("m/app/category/") || downloadrunningevent.getDownloadName().contains("m/game/category/"))
        {
            AppListFragment.logger.debug((new StringBuilder("add index by pos ")).append(downloadrunningevent.getDownloadId()).toString());
            // The event's download id goes straight into pendingIndices, where the observer treats
            // it as a row position; being a set, it ignores duplicates.
            fragment.pendingIndices.add(downloadrunningevent.getDownloadId());
        }
    }

    @Subscribe
    public void onDownloadToTaskEvent(DownloadToTaskEvent downloadtotaskevent)
    {
        DownloadInfo downloadinfo = downloadtotaskevent.getDownloadInfo();
        if (downloadinfo != null)
        {
            String identity = downloadinfo.identity;
            AppListAdapter adapter = fragment.adapter;
            Integer integer = null;
            // Searches the same way as the adapter's indexOfPackage: the first row whose
            // packageName equals the identity. A null list or an empty identity gives no match,
            // and nothing is added.
            if (adapter.apps != null && !TextUtils.isEmpty(identity))
            {
                for (int i = 0; i < adapter.apps.size(); i++)
                {
                    if (adapter.apps.get(i).packageName.equals(identity))
                    {
                        integer = Integer.valueOf(i);
                        break;
                    }
                }
            }
            if (integer != null)
            {
                AppListFragment.logger.debug((new StringBuilder("add index by pkg ")).append(integer).toString());
                fragment.pendingIndices.add(integer);
            }
        }
    }

    public AppListFragment$EventHandler(AppListFragment applistfragment)
    {
        fragment = applistfragment;
    }
}
