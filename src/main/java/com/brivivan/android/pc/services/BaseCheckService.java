/*
 * Base service for the update and download checks, holding many injected helpers. onCreate builds
 * a child object graph from the application graph plus the check-service module and injects this
 * service from it. sendAction turns the installed packages into App records and hands them, with
 * an action string, to the update checker. scheduleCheck and randomTimeInWindow turn hour and
 * minute pairs into epoch times. The remaining methods count active apps, build a display string
 * from app titles, register a broadcast receiver and test whether this app is in front.
 */
package com.brivivan.android.pc.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.android.pc.utils.RandomTimeUtil;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class BaseCheckService extends Service implements CheckServiceImpl {
  /**
   * These action strings are used in this class only by registerUpdateReceiver; senders of those
   * broadcasts must use the same strings.
   */
  public final static String ACTION_CHECK_UPDATE_FINISH_BY_CHECK = "com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_CHECK";
  public final static String ACTION_CHECK_UPDATE_FINISH_BY_DOWNLOAD = "com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_DOWNLOAD";
  public final static String ACTION_CHECK_UPDATE_FINISH_BY_SHOW = "com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_SHOW";
  public final static String ACTION_CHECK_UPDATE_FAILED_BY_SHOW = "com.garlator.tui.action.CHECK_UPDATE_FAILED_BY_SHOW";
  public final static int MAX_CHECK_ATTEMPTS = 5;
  @Inject
  UpdateStorage updateStorage;
  @Inject
  AppUpdateIgnoreDao appUpdateIgnoreDao;
  @Inject
  DeviceHelper deviceHelper;
  @Inject
  TimeZone timeZone;
  @Inject
  DownLoadStatHttpHandler downLoadStatHttpHandler;
  @Inject
  MyDownloadManager downloadManager;
  @Inject
  AppUpdateHttpHandler appUpdateHttpHandler;
  @Inject
  PackageManager packageManager;
  @Inject
  CommonPrefsHelper prefsHelper;
  @Inject
  DownloadStorage downloadStorage;
  @Inject
  CheckAppUpdateUtil checkAppUpdateUtil;
  @Inject
  NetWorkHelper netWorkHelper;
  @Inject
  RandomTimeUtil randomTimeUtil;
  Logger logger = Logger.getLogger("BaseCheckService");
  /**
   * Epoch milliseconds written by scheduleCheck; checkTime and downloadTime come from
   * randomTimeInWindow.
   */
  long checkTime;
  long downloadTime;
  long lastScheduleTime; // the last time we scheduled.
  List<App> apps = new ArrayList<App>();
  List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();
  /**
   * The object graph for this component.
   */
  private ObjectGraph objectGraph;

  /**
   * Returns the object graph of this service. This graph is a
   * superset of the application graph.
   */
  private ObjectGraph getObjectGraph() {
    return objectGraph;
  }

  /**
   * Creates the object graph by extending the application's object graph and
   * adding objects specific to this component.
   */
  private void initObjectGraph() {
    // plus returns a new child graph layered on the application's graph, adding the module's
    // bindings without changing the application graph.
    objectGraph = ((MyApplication) getApplication()).getObjectGraph()
        .plus(new BaseCheckServiceModule());
    // Fills every @Inject field, so nothing that reads them may run before onCreate calls this.
    objectGraph.inject(this);
  }

  @Override
  public void onCreate() {
    initObjectGraph();
  }

  @Override
  public void scheduleCheck(int beginHour, int beginMintue, int endHour) {
    // The download time is endHour on the hour today, and the check time is beginHour:beginMintue
    // today. For (1, 30, 5) that gives 05:00 and 01:30 of the current date.
    downloadTime = randomTimeInWindow(endHour, 0, false);
    lastScheduleTime = System.currentTimeMillis();
    checkTime = randomTimeInWindow(beginHour, beginMintue, false);
  }

  @Override
  public long randomTimeInWindow(int hour, int mintue, boolean morrow) {
    // Returns today at the given hour and minute, read in the injected zone, with seconds and
    // milliseconds zeroed, or one day later when morrow is set. For 23:30 with morrow true, the
    // result is tomorrow at 23:30:00.000.
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(System.currentTimeMillis());
    c.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
    c.set(Calendar.MONTH, c.get(Calendar.MONTH));
    c.set(Calendar.MINUTE, mintue);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    if (morrow) {
      c.add(Calendar.DAY_OF_MONTH, 1);
    }
    return c.getTimeInMillis();
  }

  @Override
  public void sendAction(String action) {
    try {
      this.installedPackages.clear();
      // Flag 0 asks for basic package info only. A failed reload is only logged, and the loop
      // below runs over whatever the list then holds.
      this.installedPackages = this.getPackageManager()
          .getInstalledPackages(0);
    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception exc) {
        exc.printStackTrace();
        return;
      }
    }
    try {
      List<App> appList = new ArrayList<App>();
      for (PackageInfo packageInfo : installedPackages) {
        App app = new App();
        app.packageName = packageInfo.packageName;
        app.versionCode = packageInfo.versionCode;
        app.versionName = packageInfo.versionName;
        app.md5 = DeviceHelper
            .getApkMd5(this, app.packageName);

        /* filter self package unless auto update is on */
        if (app.packageName.equals(this.getPackageName())
            && !this.prefsHelper.isAutoUpdate(this)) {
          continue;
        }

        appList.add(app);
      }
      // Any exception from the scan or the checker is printed and swallowed, so callers get no
      // signal of failure.
      checkAppUpdateUtil.checkAppsUpdate(appList, action);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void clearAll() {
    try {
      this.installedPackages.clear();
      this.installedPackages = this.getPackageManager()
          .getInstalledPackages(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final int getStatus() {
    // Counts the apps that update storage reports as active.
    return this.updateStorage.getActiveApps().size();
  }

  @Override
  public final String getTimeRange() {
    // One title gives "A" and two give "A、B". More than two give "A、B" followed by the
    // str_and_more text. An empty list leaves the buffer untouched.
    StringBuffer str = new StringBuffer();
    if (this.apps.size() == 1) {
      str.append(this.apps.get(0).title + "");
    } else if (this.apps.size() == 2) {
      str.append(this.apps.get(0).title + "、" + this.apps.get(1).title + "");
    } else if (this.apps.size() > 2) {
      str.append(this.apps.get(0).title + "、" + this.apps.get(1).title
          + this.getResources().getString(R.string.str_and_more) + "");
    }
    return str.toString();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public final void registerUpdateReceiver(BroadcastReceiver receiver) {
    IntentFilter filter = new IntentFilter();
    filter.addAction(BaseCheckService.ACTION_CHECK_UPDATE_FINISH_BY_CHECK);
    filter.addAction(BaseCheckService.ACTION_CHECK_UPDATE_FINISH_BY_DOWNLOAD);
    filter.addAction(BaseCheckService.ACTION_CHECK_UPDATE_FINISH_BY_SHOW);
    filter.addAction(BaseCheckService.ACTION_CHECK_UPDATE_FAILED_BY_SHOW);
    // Battery-changed is a sticky broadcast, so the receiver gets the current battery state as
    // soon as it is registered.
    filter.addAction(Intent.ACTION_BATTERY_CHANGED);
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    filter.addAction(Intent.ACTION_POWER_CONNECTED);
    filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    // The receiver stays registered on this service's context until it is unregistered.
    registerReceiver(receiver, filter);
  }

  private boolean isNetworkAvailable() {
    return NetWorkHelper.isNetworkAvailable(this);
  }

  public final boolean isAppInForeground() {
    try {
      ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
      if (am == null) {
        return false;
      }
      // Asks for the top task only, and its top activity decides the result.
      List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
      if (taskInfo.size() > 0) {
        ComponentName topActivity = taskInfo.get(0).topActivity;
        String packageName = topActivity.getPackageName();
        logger.debug(packageName);
        // This is a prefix match, so any package whose name starts with this app's package name
        // also counts. A missing activity manager, an empty task list or any exception yields
        // false.
        return !TextUtils.isEmpty(packageName)
            && packageName.startsWith(this.getPackageName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
