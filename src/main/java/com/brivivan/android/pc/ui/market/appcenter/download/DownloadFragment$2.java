/*
 * Runs on the UI thread after loadDownloads has built the groups in the background. It shows
 * either the list or the empty view, and binds a new adapter over the fragment's group list. It
 * expands the groups through refreshList, then subscribes the fragment's event handler to the bus
 * and the content observer to download changes. onDestroyView undoes both registrations.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.os.Handler;
import android.view.View;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.garlator.downloads.Downloads;

class DownloadFragment$2
    implements Runnable
{

    final DownloadFragment fragment;

    public void run()
    {
        if (fragment.emptyView != null && fragment.expandableList != null)
        {
            // The list shows when at least one group exists; both groups being null means there
            // are no downloads.
            if (fragment.activeGroup != null || fragment.completedGroup != null)
            {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.expandableList.setVisibility(View.VISIBLE);
            } else
            {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.expandableList.setVisibility(View.GONE);
            }
        }
        // The view is gone when the load ends after onDestroyView: there is nothing to show, and
        // registering here would outlast the release that onDestroyView already made.
        if (fragment.expandableList == null)
        {
            return;
        }
        fragment.adapter = new DownloadAdapter(fragment.getActivity(), fragment.groups, fragment);
        fragment.expandableList.setAdapter(fragment.adapter);
        fragment.refreshList();
        try
        {
            // A failed bus registration is ignored so that the content observer below is still
            // registered.
            EventBusProvider.getBus().register(fragment.eventHandler);
        }
        catch (Exception exception) { }
        // An existing observer is reused, so onDestroyView unregisters the same instance that was
        // registered.
        if (fragment.observer == null)
        {
            fragment.observer = new DownloadFragment$5(fragment, new Handler());
        }
        fragment.getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, fragment.observer);
    }

    DownloadFragment$2(DownloadFragment fragment)
    {
        this.fragment = fragment;
    }
}
