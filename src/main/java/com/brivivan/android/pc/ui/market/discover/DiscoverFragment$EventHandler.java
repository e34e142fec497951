/*
 * Otto event subscriber that keeps DiscoverFragment's user info and count badges current.
 * DiscoverFragment creates one handler, registers it on the bus in initialize after injection and
 * unregisters it in onDestroy. Each handler ignores the event's data except for the package name.
 * It recomputes the count from the fragment's storage fields and passes it to the matching setter.
 */
package com.brivivan.android.pc.ui.market.discover;

import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.LoginFinishEvent;
import com.brivivan.android.pc.otto.MessageNumFinishEvent;
import com.brivivan.android.pc.otto.UpdateLoadFinishEvent;
import com.brivivan.android.pc.storage.beans.App;
import com.squareup.otto.Subscribe;

public class DiscoverFragment$EventHandler
{
  /**
   * Handlers read this fragment's package-private storages directly, so they depend on injection
   * having run, which initialize does before registering.
   */
  final DiscoverFragment fragment;

  public DiscoverFragment$EventHandler(DiscoverFragment fragment)
  {
    this.fragment = fragment;
  }

  @Subscribe
  public void onAppPackageRemoveEvent(AppPackageRemoveEvent event)
  {
    // Matching apps are removed from getApps, but the badge then shows the size of getUpdateList.
    String packageName = event.getPackageName();
    for (int i = 0; i < this.fragment.updateStorage.getApps().size(); i++) {
      App app = this.fragment.updateStorage.getApps().get(i);
      if (app.packageName.equals(packageName))
        this.fragment.updateStorage.getApps().remove(app);
    }
    this.fragment.setUpdateCount(this.fragment.updateStorage.getUpdateList().size());
  }

  @Subscribe
  public void onAutoLoginFinishEvent(LoginFinishEvent event)
  {
    this.fragment.updateUserInfo();
  }

  @Subscribe
  public void onDownloadCompleteEvent(DownloadCompleteEvent event)
  {
    // All three download events refresh the badge the same way, from the current number of active
    // downloads.
    this.fragment.setDownloadCount(this.fragment.downloadStorage.getActiveDownloads().size());
  }

  @Subscribe
  public void onDownloadDeleteEvent(DownloadDeleteEvent event)
  {
    this.fragment.setDownloadCount(this.fragment.downloadStorage.getActiveDownloads().size());
  }

  @Subscribe
  public void onDownloadToTaskEvent(DownloadToTaskEvent event)
  {
    this.fragment.setDownloadCount(this.fragment.downloadStorage.getActiveDownloads().size());
  }

  @Subscribe
  public void onMessageNumFinishEvent(MessageNumFinishEvent event)
  {
    // Reads the unreadCount field as it is now; onMessageClick sets it to 0 before posting this
    // event, which hides the badge.
    this.fragment.setMessageCount(this.fragment.messageStorage.unreadCount);
  }

  @Subscribe
  public void onUpdateLoadFinishEvent(UpdateLoadFinishEvent event)
  {
    this.fragment.setUpdateCount(this.fragment.updateStorage.getUpdateList().size());
  }
}
