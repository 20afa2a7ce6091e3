/*
 * Receives the result of DownloadService's download. On message 100 it marks the service stopped
 * and installs the downloaded APK from the path in the message.
 */
package com.evroren.location.incoming;

import android.os.Handler;
import android.os.Message;

import com.evroren.location.contacts.PhoneDataHelper;

final class DownloadServiceHandler extends Handler
{
  final DownloadService service;

  DownloadServiceHandler(DownloadService paramDownloadService)
  {
    this.service = paramDownloadService;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Every result, including a failed one, ends the run.
    case 100:
      DownloadService.markStopped(this.service);
      String path = (String)paramMessage.obj;
      // A null or empty path means nothing was downloaded, so no install is tried.
      if ((path != null) && (!path.equals("")))
        PhoneDataHelper.installApk(this.service, path);
      break;
    default:
      break;
    }
  }
}
