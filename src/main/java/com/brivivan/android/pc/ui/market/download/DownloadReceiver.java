/*
 * Receives the download library's broadcasts. A notification click opens the task manager. A
 * download that completes with status 200 is looked up and saved as completed, then installed,
 * kept in storage, or applied as a patch on a worker thread. Dependencies are injected from the
 * application's object graph on each onReceive. The patch result comes back through the handler
 * field.
 */
package com.brivivan.android.pc.ui.market.download;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.components.apkupdate.PatchThread;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.task.TaskManagerActivity_;
import com.garlator.downloads.SupportDownloadManager;

import java.util.HashSet;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class DownloadReceiver extends BroadcastReceiver
{
  public static Logger logger = Logger.getLogger("DownloadReceiver");
  public static HashSet<String> pendingUrls = new HashSet();

  @Inject
  AppManager appManager;

  @Inject
  ConfigHelper configHelper;
  /**
   * Set on each onReceive before injection. showToast and the handler read it.
   */
  Context context;

  @Inject
  DownloadStorage downloadStorage;
  /**
   * Created along with the receiver, so it binds to the looper of the thread that constructs it.
   * It is handed to PatchThread before each patch run.
   */
  Handler handler = new DownloadReceiver$1(this);

  @Inject
  MyDownloadManager myDownloadManager;

  @Inject
  PatchThread patchThread;

  @Inject
  SupportDownloadManager supportDownloadManager;

  @Override
  @TargetApi(9)
  public void onReceive(Context context, Intent intent)
  {
    if ((intent == null) || (intent.getAction() == null))
      return;
    this.context = context;
    ((MyApplication)context.getApplicationContext()).getObjectGraph().inject(this);
    logger.debug("DownloadReceiver---onReceive: " + intent.getAction());
    try
    {
      if ("com.garlator.downloads.action.DOWNLOAD_NOTIFICATION_CLICKED".equals(intent.getAction()))
        TaskManagerActivity_.intentBuilder(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
      if ("com.garlator.downloads.action.DOWNLOAD_URL".equals(intent.getAction()))
        logger.debug("DownloadReceiver---:ACTION_DOWNLOAD_URL");
      if ("com.garlator.downloads.action.DOWNLOAD_COMPLETE".equals(intent.getAction()))
      {
        // A missing status defaults to -1 and fails the 200 check below, so nothing is stored or
        // installed.
        long downloadId = intent.getLongExtra("extra_download_id", -1L);
        int downloadStatus = intent.getIntExtra("extra_download_status", -1);
        logger.debug("DownloadReceiver---:" + downloadId + " | " + downloadStatus);
        if (downloadStatus == 200)
        {
          DownloadInfo downloadInfo = this.myDownloadManager.queryDownloadInfo(downloadId);
          if (downloadInfo != null)
          {
            // For a manual download, the stored record fetched by id replaces the queried one. An
            // automatic download keeps the queried record and is marked as a patch when its file
            // name ends in .patch.
            if (!downloadInfo.isAutoDownload)
              downloadInfo = this.downloadStorage.getById(Long.valueOf(downloadInfo.id));
            else
              downloadInfo.isPatch = downloadInfo.downloadApkName.endsWith(".patch");
            if (downloadInfo != null)
            {
              EventBusProvider.getBus().post(new DownloadCompleteEvent(downloadInfo));
              downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
              downloadInfo.completed_time = System.currentTimeMillis();
              // The record is saved as completed before a manual download's status becomes 32, so
              // 32 reaches the DownloadToInstallEvent but not this saved copy.
              this.downloadStorage.putDownload(downloadInfo.url, downloadInfo);
              if (!downloadInfo.isAutoDownload)
              {
                downloadInfo.status = 32;
                EventBusProvider.getBus().post(new DownloadToInstallEvent(downloadInfo));
                showToast(downloadInfo.name + this.context.getResources().getString(2131492991));
              }
              // Example: a manual full package installs at once. A manual patch skips this install
              // and goes to the patch thread. An automatic full package stays stored as completed.
              if ((!downloadInfo.isPatch) && (!downloadInfo.isAutoDownload))
                this.appManager.installDownloaded(downloadInfo);
              else if (downloadInfo.isPatch)
              {
                // Incremental package: apply it on a worker thread, the handler gets the result
                logger.debug("DownloadReceive---:增量包");
                this.patchThread.setDownloadInfo(downloadInfo);
                this.patchThread.setHandler(this.handler);
                // The injected PatchThread object is reused: setDownloadInfo and setHandler
                // configure it just before each new Thread starts it.
                new Thread(this.patchThread).start();
              }
            }
          }
          else
            logger.debug("DownloadReceiver---:info == null");
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Null or empty messages are skipped. The toast uses the context saved by the latest onReceive.
   */
  public final void showToast(String message)
  {
    if (TextUtils.isEmpty(message))
      return;
    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
  }

  /** Shows a message about a download to the user (DownloadReceiver_ runs it on the UI thread). */
  protected void updateUi(String message)
  {
    showToast(message);
  }
}
