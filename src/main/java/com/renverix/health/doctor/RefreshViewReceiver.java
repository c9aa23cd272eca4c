/*
 * Broadcast receiver for MyDoActivity that acts on action com.action.refresh.view. It stores the
 * MessageInfo extra in activity.messageInfo and makes askIcon, extremeIcon, checkIcon or
 * reportIcon visible for each flag that is set.
 */
package com.renverix.health.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.bean.MessageInfo;

class RefreshViewReceiver extends BroadcastReceiver {
    final MyDoActivity activity;

    RefreshViewReceiver(MyDoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        System.out.println("MyDoActivity收到广播");
        if (action.equals("com.action.refresh.view")) {
            // A missing extra yields null, which skips all icon updates.
            activity.messageInfo = (MessageInfo) intent.getSerializableExtra("messageInfo");

            if (activity.messageInfo != null) {
                System.out.println("MyDoActivity------------------");
                // Flags only ever show icons here, and a false flag leaves the icon as it was.
                // Hiding askIcon happens in ChatListCallback.
                if (activity.messageInfo.ask) {
                    activity.askIcon.setVisibility(View.VISIBLE);
                }
                if (activity.messageInfo.exception) {
                    activity.extremeIcon.setVisibility(View.VISIBLE);
                }
                if (activity.messageInfo.userCheck) {
                    activity.checkIcon.setVisibility(View.VISIBLE);
                }
                if (activity.messageInfo.report) {
                    activity.reportIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
