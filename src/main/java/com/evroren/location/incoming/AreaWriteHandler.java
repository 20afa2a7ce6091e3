/*
 * Records the caller-area lookup result that arrives in a message Bundle. When the Bundle carries
 * a non-empty "area", the handler keeps it in the static OutCallReceiver.pendingArea. If the
 * Bundle's "number" is long enough, it also appends one line to the file named by
 * OutCallReceiver.buildLogFilePath() and shows a toast.
 */
package com.evroren.location.incoming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;

final class AreaWriteHandler extends Handler {
    final OutCallReceiver receiver;

    AreaWriteHandler(OutCallReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void handleMessage(Message msg) {
        Bundle data = msg.getData();
        // A missing "connect" or "parse" key counts as true, so only an explicit false skips the
        // message.
        if (data != null && data.getBoolean("connect", true) && data.getBoolean("parse", true)) {
            // pendingArea is set before the length check, and it stays set even when the number
            // turns out too short to write.
            OutCallReceiver.pendingArea = data.getString("area");
            if (OutCallReceiver.pendingArea != null && OutCallReceiver.pendingArea.length() > 0) {
                // Any failure while creating or writing the file is swallowed, and the success
                // toast is then not shown.
                try {
                    String number = data.getString("number");
                    // Numbers under 7 characters are skipped; "13812345678" with area "深圳" writes
                    // "1381234 深圳\r\n".
                    if (number != null && number.length() >= 7) {
                        // Appends the number prefix and its area as one line to the local area file
                        String line = new StringBuilder(String.valueOf(number.substring(0, 7))).append(" ")
                                .append(OutCallReceiver.pendingArea).append("\r\n").toString();
                        File file = new File(OutCallReceiver.buildLogFilePath());
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // The second argument opens the file in append mode, so earlier lines are
                        // kept.
                        FileOutputStream stream = new FileOutputStream(file, true);
                        stream.write(line.getBytes());
                        stream.close();
                        OutCallReceiver.showToast(new StringBuilder(String.valueOf(number)).append("已成功获取归属地信息").toString());
                    }
                } catch (Exception e2) {
                }
            }
        }
    }
}
