/*
 * Downloads the APK through UpdateHelper and posts the resulting path to the service's downloader
 * handler. Message code 100 is the one DownloadServiceHandler acts on.
 */
package com.evroren.location.incoming;

import android.os.Message;

import com.evroren.location.contacts.UpdateHelper;

final class DownloadServiceRunnable
  implements Runnable
{
  final DownloadService service;

  DownloadServiceRunnable(DownloadService paramDownloadService)
  {
    this.service = paramDownloadService;
  }

  @Override
  public final void run()
  {
    String path = UpdateHelper.downloadApk(this.service);
    Message localMessage = new Message();
    localMessage.what = 100;
    // The path is sent even when it is null, so the handler always hears that the run ended.
    localMessage.obj = path;
    this.service.downloader.sendMessage(localMessage);
  }
}
