/*
 * Reacts to connectivity broadcasts for MainActivity. It refreshes the activity's
 * connectivityManager and networkInfo fields. When a network is available, it re-runs the login
 * check for a user who is not logged in. If the activity's task is in front, it also reloads
 * fragments chosen by the current pager position. Broadcasts with any other action are ignored.
 */
package com.brivivan.android.pc.ui.market;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.List;

class MainActivity$2 extends BroadcastReceiver
{
  final MainActivity activity;

  MainActivity$2(MainActivity activity)
  {
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
    {
      // Both fields are rewritten on every connectivity broadcast, so code that reads them later
      // sees the state after the latest change.
      this.activity.connectivityManager = ((ConnectivityManager)this.activity.getSystemService(Context.CONNECTIVITY_SERVICE));
      this.activity.networkInfo = this.activity.connectivityManager.getActiveNetworkInfo();
      if ((this.activity.networkInfo != null) && (this.activity.networkInfo.isAvailable()))
      {
        // A null userInfo counts as logged out, so checkLogin runs in that case as well.
        if ((this.activity.userStorage.userInfo == null) || (!this.activity.userStorage.userInfo.isLogin))
          this.activity.checkLogin();
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager)this.activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        // getRunningTasks(1) returns at most the most recent task. The size check covers an empty
        // list, and the name match limits reloads to the case where this activity's name equals
        // that task's base activity name.
        if ((0 < tasks.size()) && (tasks.get(0).baseActivity.getClassName().equals(this.activity.getLocalClassName())))
        {
          // reload the visible page and its neighbour
          try
          {
            if (this.activity.viewPager.getCurrentItem() == 0)
            {
              this.activity.appFeedFragment.reloadFeed();
              this.activity.gameFeedFragment.onConnectionChanged();
            }
            else if (this.activity.viewPager.getCurrentItem() == 1)
            {
              this.activity.appFeedFragment.reloadFeed();
              this.activity.gameFeedFragment.onConnectionChanged();
            }
            else if (this.activity.viewPager.getCurrentItem() == 2)
            {
              this.activity.appCategoryListFragment.createFadeInAnimation();
              this.activity.gameFeedFragment.onConnectionChanged();
            }
            else if (this.activity.viewPager.getCurrentItem() == 3)
            {
              this.activity.appCategoryListFragment.createFadeInAnimation();
              this.activity.appMustFragment.retryIfOffline();
            }
            else if (this.activity.viewPager.getCurrentItem() == 4)
            {
              this.activity.appMustFragment.retryIfOffline();
              this.activity.rankListFragment.onNetworkChange();
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
