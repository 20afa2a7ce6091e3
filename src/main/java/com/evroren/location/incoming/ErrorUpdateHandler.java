package com.evroren.location.incoming;

import android.os.Handler;
import android.os.Message;

final class ErrorUpdateHandler extends Handler {
    final UpdateErrorService service;

    ErrorUpdateHandler(UpdateErrorService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 434 ends a submit: it clears the notice, shows the final notification,
            // cleans up and stops the service. Message 436 from ErrorSubmitTask is not handled
            // here.
            case 434: {
                UpdateErrorService.access$100();
                int total = UpdateErrorService.pendingNumbers != null ? UpdateErrorService.pendingNumbers.size() : 0;
                this.service.showNotification("提交完成" + " 100%", "错误号码数据已成功更改完毕", false);
                UpdateErrorService.access$200(this.service);
                this.service.stopSelf();
                break;
            }
        }
    }
}
