/*
 * Otto subscriber that forwards bus events to its activity. Package add and remove events update
 * the installed and update sections, and install and completion events trigger redraws and changes
 * to the update count. The activity registers it in onResume and unregisters it in onDestroy.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.squareup.otto.Subscribe;

public class AppManagerActivityV2$EventHandler{

        final AppManagerActivityV2 activity;

        public AppManagerActivityV2$EventHandler(AppManagerActivityV2 activity) {
            this.activity = activity;
        }

        @Subscribe
        public void onAppPackageAddEvent(AppPackageAddEvent event) {
            activity.onPackageAdded(event);
            // The count is read after onPackageAdded has taken the added package out of the update
            // list, so it already reflects that change.
            activity.updateUpdateCount(activity.updateManager.apps.size());
            activity.refreshAdapter();
        }

        @Subscribe
        public void onAppPackageRemoveEvent(AppPackageRemoveEvent event) {
            activity.logger.a("onAppPackageRemoveEvent---:" + event.getPackageName());
            activity.onPackageRemoved(event);
        }

        @Subscribe
        public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
            activity.adapter.notifyDataSetChanged();
            // Nothing is removed from the list; the bar shows one fewer than the current size, so
            // 3 entries give "(3 - 1) = (2)", and 1 entry gives 0, which hides the bar.
            activity.updateUpdateCount(activity.updateManager.apps.size() - 1);
        }

        @Subscribe
        public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
            activity.refreshAdapter();
        }

        @Subscribe
        public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
        }
    }
