/*
 * Runs on the main thread after a URL lookup. When a URL exists and downloadApk accepts it, the
 * runnable starts the apk download and records an analytics event chosen by path and load id.
 * Otherwise it shows an error toast and drops the pending entry. Either way it ends by refreshing
 * the button from stored state.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.widget.TextView;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

class PostDownloadUrlRunnable  implements Runnable
{
  final DownloadUrl url;
  final App app;
  final String path;
  final Activity activity;
  final TextView view;
  final AppActionButton button;
  final int downloadId;
  final BaseViewAction viewAction;

  PostDownloadUrlRunnable(BaseViewAction viewAction,DownloadUrl url,App app,String path,
                          Activity activity,TextView view,AppActionButton button,int downloadId)
  {
      this.viewAction = viewAction;
      this.url = url;
      this.app = app;
      this.path = path;
      this.activity = activity;
      this.view = view;
      this.button = button;
      this.downloadId = downloadId;
  }
  public void run()
  {
      // downloadApk is only called with a non-null url, since && stops at the first false operand.
      if ((url != null) && (viewAction.myDownloadManager.downloadApk(this.app, this.url)))
      {
          viewAction.myDownloadManager.showSizeWarning(this.app);

          if (this.path.contains("detail"))
          {
              // The code depends on the click's path and on whether loadid, parsed as an int,
              // exceeds 100000000. From a detail path, "100000001" gives "11032" and "100" gives
              // "11031".
              viewAction.talkingDataHelper.trackEvent(this.app.latestApk.id, "3", Integer.valueOf(this.url.loadid).intValue() > 100000000 ? "11032" : "11031");
          }
          else if (this.path.contains("appmanager"))
          {
              viewAction.talkingDataHelper.trackEvent(this.app.latestApk.id, "3", Integer.valueOf(this.url.loadid).intValue() > 100000000 ? "11042" : "11041");
          }
          else
          {
              viewAction.talkingDataHelper.trackEvent(this.app.latestApk.id, "3", Integer.valueOf(this.url.loadid).intValue() > 100000000 ? "11022" : "11021");
          }
      }
      else
      {
          BaseViewAction.showToast(this.activity, this.activity.getResources().getString(2131492921));
          viewAction.myDownloadManager.cancelPendingDownload(this.app);
      }

      // Runs for both outcomes, replacing the interim state set before the lookup.
      viewAction.updateButtonState(this.app, this.view, this.button, this.activity, this.downloadId, this.path);
  }
}
