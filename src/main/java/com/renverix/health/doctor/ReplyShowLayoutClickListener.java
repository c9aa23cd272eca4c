/*
 * Opens the reply popup. initReplyPopup is called with the captured layout, and then selectPopup
 * is filled with the activity's current categories.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.LinearLayout;

class ReplyShowLayoutClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    final ReplySettingActivity activity;

    ReplyShowLayoutClickListener(ReplySettingActivity replySettingActivity, LinearLayout linearLayout) {
        this.activity = replySettingActivity;
        this.layout = linearLayout;
    }

    public void onClick(View v) {
        this.activity.initReplyPopup(this.layout);
        // The categories list is the same one that ModelListCallback fills and
        // ModelItemSelectListener reads by position.
        this.activity.selectPopup.updateReplyList(this.layout, this.activity.categories);
    }
}
