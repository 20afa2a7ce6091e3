/*
 * Handles two messages for call alerts. Message 0 clears the floating views when the "hide" flag
 * is set. Message 1 resolves an incoming number's area, sums its missed-call counts and shows a
 * missed-call notice.
 */
package com.evroren.location.incoming;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evroren.location.common.model.Place;
import com.evroren.location.contacts.PhoneDataHelper;
import com.evroren.location.contacts.PhoneLocator;
import com.evroren.location.contacts.Prefs;

final class OutCallHandler extends Handler {
    final OutCallReceiver receiver;
    private Context context;

    public OutCallHandler(OutCallReceiver receiver, Context c) {
        this.receiver = receiver;
        this.context = c;
    }

    /**
     * Any pending message 0 is replaced, so the views clear 15000 ms after the latest call.
     */
    public final void scheduleHide() {
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), 15000);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                if (Prefs.getFlag(this.context, "hide")) {
                    FloatToast.getInstance(this.context).clearViews();
                }
                break;
            }
            case 1: {
                Bundle data = msg.getData();
                if (data != null) {
                    String number = data.getString("incoming_number");
                    if (number != null && !number.equals("")) {
                        String area = PhoneLocator.getInstance(this.context).getLocation(number);
                        // An unknown area ends handling with no notice.
                        if (area == null || area.length() == 0) return;
                        // Only the text after the first space is kept, so "广东 深圳" becomes "深圳".
                        if (area.contains(" ")) {
                            area = area.substring(area.indexOf(" ") + 1).trim();
                        }
                        // Missed calls are looked up under two keys, "深圳 <number>" and the bare
                        // number, and the counts of both records are added; 2 and 1 give 3.
                        String fullKey = new StringBuilder(String.valueOf(area)).append(" ").append(number).toString();
                        int missCount = 0;
                        Place record = PhoneDataHelper.findMissedCall(this.context, fullKey);
                        Place numericRecord = PhoneDataHelper.findMissedCall(this.context, number);
                        if (record != null) {
                            missCount += record.getCount();
                        }
                        if (numericRecord != null) {
                            missCount += numericRecord.getCount();
                        } else {
                            // When there is no bare-number record, the keyed record supplies the
                            // name.
                            numericRecord = record;
                        }
                        if (numericRecord != null) {
                            String label;
                            // A name that already contains the area is used as it is; otherwise
                            // "Home" becomes "Home(深圳)".
                            if (numericRecord.getName() != null && area != null && numericRecord.getName().contains(area)) {
                                label = numericRecord.getName();
                            } else {
                                label = new StringBuilder(String.valueOf(numericRecord.getName())).append("(").append(area).append(")").toString();
                            }
                            OutCallReceiver.showMissedCallNotice(label, "未接电话", missCount);
                        }
                    }
                }
                break;
            }
        }
    }
}
