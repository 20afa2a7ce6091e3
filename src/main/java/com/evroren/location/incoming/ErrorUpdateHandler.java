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
            // Message 434 ends a submit: it clears the running flag, shows the final notification,
            // updates the contact names when "call_list" is set and stops the service. Message 436
            // from ErrorSubmitTask is not handled here.
            case 434: {
                UpdateErrorService.endUpdating();
                this.service.showNotification("提交完成" + " 100%", "错误号码数据已成功更改完毕", false);
                UpdateErrorService.updateContactNames(this.service);
                this.service.stopSelf();
                break;
            }
        }
    }
}
