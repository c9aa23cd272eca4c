/*
 * Confirms a delete: closes the dialog, then passes the content string captured at construction to
 * the activity's deleteReply.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ReplyConfirmClickListener implements View.OnClickListener {
    private final String content;
    private final Dialog dialog;
    final ReplySettingActivity activity;

    ReplyConfirmClickListener(ReplySettingActivity replySettingActivity, Dialog dialog, String str) {
        this.activity = replySettingActivity;
        this.dialog = dialog;
        this.content = str;
    }

    public void onClick(View v) {
        // The dialog is cancelled first, so it is off screen before deleteReply is called.
        this.dialog.cancel();
        this.activity.deleteReply(this.content);
    }
}
