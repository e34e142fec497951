package com.brivivan.android.pc.ui.market.download;

import android.os.Handler;
import android.os.Message;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

/**
 * Receives the patch result from the worker thread on the handler's thread.
 */
class DownloadReceiver$1 extends Handler
{
  final DownloadReceiver receiver;

  DownloadReceiver$1(DownloadReceiver paramDownloadReceiver)
  {
    this.receiver = paramDownloadReceiver;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // The bundle must carry a serialized DownloadInfo under this key, or the next lines throw on
    // null.
    DownloadInfo localDownloadInfo = (DownloadInfo)paramMessage.getData().getSerializable("downloadInfo");
    // arg1 == -1 means applying the patch failed
    if (paramMessage.arg1 == -1)
    {
      this.receiver.showToast(localDownloadInfo.name + this.receiver.context.getResources().getString(2131492911));
      // A failed patch is stored as completed, so it is not marked as installable.
      localDownloadInfo.status = DownloadStorage.STATUS_COMPLETED;
      this.receiver.downloadStorage.putDownload(localDownloadInfo.url, localDownloadInfo);
    }
    else if (!localDownloadInfo.isAutoDownload)
      this.receiver.appManager.installDownloaded(localDownloadInfo);
    else
    {
      localDownloadInfo.status = DownloadStorage.STATUS_COMPLETED;
      this.receiver.downloadStorage.putDownload(localDownloadInfo.url, localDownloadInfo);
    }
    // Finish event fires whatever the outcome, including after a failure.
    EventBusProvider.getBus().post(new PatchFinishEvent(localDownloadInfo.package_name));
  }
}
