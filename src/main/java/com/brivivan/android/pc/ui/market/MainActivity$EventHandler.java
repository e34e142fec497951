/*
 * Otto subscriber that relays bus events to MainActivity. Both download-to-task events and update
 * events refresh the tabs. An update event that carries an App first sets the activity as the
 * TuiUpdateAgent's context and has the agent show an update tip for that App.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.UpdateEvent;
import com.brivivan.android.pc.storage.beans.App;
import com.squareup.otto.Subscribe;

class MainActivity$EventHandler
{
  final MainActivity activity;

  private MainActivity$EventHandler(MainActivity activity)
  {
    this.activity = activity;
  }

  MainActivity$EventHandler(MainActivity activity, byte paramByte)
  {
    this(activity);
  }

  @Subscribe
  public void onDownloadToTaskEvent(DownloadToTaskEvent event)
  {
    this.activity.refreshTabs();
  }

  @Subscribe
  public void onUpdateEvent(UpdateEvent event)
  {
    if (event.getApp() != null)
    {
      TuiUpdateAgent updateAgent = this.activity.tuiUpdateAgent;
      App app = event.getApp();
      updateAgent.context = this.activity;
      updateAgent.showUpdateTip(app);
    }
    this.activity.refreshTabs();
  }
}
