package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.UpdateEvent;
import com.brivivan.android.pc.storage.beans.App;
import com.squareup.otto.Subscribe;

/**
 * Otto subscriber that forwards bus events to the activity. Its methods run only while the
 * instance is registered on the bus.
 */
class MainActivity$EventHandler
{
  final MainActivity activity;

  private MainActivity$EventHandler(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  /**
   * The byte parameter is unused; it only makes a second, non-private constructor that
   * MainActivity can call.
   */
  MainActivity$EventHandler(MainActivity paramMainActivity, byte paramByte)
  {
    this(paramMainActivity);
  }

  @Subscribe
  public void onDownloadToTaskEvent(DownloadToTaskEvent paramDownloadToTaskEvent)
  {
    this.activity.refreshTabs();
  }

  @Subscribe
  public void onUpdateEvent(UpdateEvent paramUpdateEvent)
  {
    // An update tip is shown only when the event carries an app. The tabs are refreshed either
    // way.
    if (paramUpdateEvent.getApp() != null)
    {
      TuiUpdateAgent localTuiUpdateAgent = this.activity.tuiUpdateAgent;
      App localApp = paramUpdateEvent.getApp();
      // The agent's activity is set before showing the tip, so the tip is attached to this
      // activity.
      localTuiUpdateAgent.context = this.activity;
      localTuiUpdateAgent.showUpdateTip(localApp);
    }
    this.activity.refreshTabs();
  }
}
