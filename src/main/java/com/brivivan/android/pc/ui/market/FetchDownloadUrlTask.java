/*
 * Background task that looks up a download URL for an app and hands the result, even a null one,
 * to a PostDownloadUrlRunnable posted on the action's main-looper handler.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.widget.TextView;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;

class FetchDownloadUrlTask extends BackgroundExecutor.Task
{
  final BaseViewAction viewAction;
  final App app;
  final String path;
  final TextView view;
  final AppActionButton button;
  final Activity activity;
  final int downloadId;


  FetchDownloadUrlTask(BaseViewAction viewAction, String id, String serial, App app, String path, TextView view,
          AppActionButton button, Activity activity, int downloadId){
    super(id, 0L, serial);
    this.viewAction = viewAction;
    this.app = app;
    this.path = path;
    this.view = view;
    this.button = button;
    this.activity = activity;
    this.downloadId = downloadId;
  }

  public final void execute()
  {
    DownloadUrl url = null;
    App requestApp = this.app;
    // If update storage holds an active app with the same package name, that entry is used for the
    // URL request. The runnable still receives the original app.
    if(viewAction.updateStorage.getActiveApps().size() > 0){
      ArrayList<App> apps = (ArrayList<App>)viewAction.updateStorage.getActiveApps();
      for(int i = 0; i < apps.size(); i++){
        if(app.packageName.equals(apps.get(i).packageName)){
          requestApp = apps.get(i);
          break;
        }
      }
    }
    url = viewAction.statHandler.loadDownloadUrl(requestApp, this.path);
    // The result is posted even when the lookup returns null, so the main-thread side always runs
    // and can report the failure.
    viewAction.handler.post(new PostDownloadUrlRunnable(viewAction, url, app, path, activity, view, button, downloadId));
  }
}
