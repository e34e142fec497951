/*
 * Handles the result of a patch run for the download receiver. On failure it shows a toast and
 * stores the download as completed. On success it installs the package, or stores an automatic
 * download as completed. In every case it then posts a PatchFinishEvent with the package name.
 */
package com.brivivan.android.pc.ui.market.download;

import android.os.Handler;
import android.os.Message;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

class DownloadReceiver$1 extends Handler
{
  final DownloadReceiver receiver;

  DownloadReceiver$1(DownloadReceiver receiver)
  {
    this.receiver = receiver;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // The message must carry a DownloadInfo under the key downloadInfo, because the field reads
    // below depend on it.
    DownloadInfo downloadInfo = (DownloadInfo)msg.getData().getSerializable("downloadInfo");
    // arg1 == -1 means applying the patch failed
    if (msg.arg1 == -1)
    {
      this.receiver.showToast(downloadInfo.name + this.receiver.context.getResources().getString(2131492911));
      downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
      this.receiver.downloadStorage.putDownload(downloadInfo.url, downloadInfo);
    }
    else if (!downloadInfo.isAutoDownload)
      this.receiver.appManager.installDownloaded(downloadInfo);
    else
    {
      downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
      this.receiver.downloadStorage.putDownload(downloadInfo.url, downloadInfo);
    }
    EventBusProvider.getBus().post(new PatchFinishEvent(downloadInfo.package_name));
  }
}
