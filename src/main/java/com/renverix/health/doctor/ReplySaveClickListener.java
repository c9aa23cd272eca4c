/*
 * Saves a new reply. When the activity's input check passes, it sends userToken with the trimmed
 * type and content texts to saveReply and closes the dialog. Otherwise the dialog stays open.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ReplySaveClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final ReplySettingActivity activity;

    ReplySaveClickListener(ReplySettingActivity replySettingActivity, Dialog dialog) {
        this.activity = replySettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateReplyInput()) {
            // Both texts are trimmed, so leading and trailing spaces are never sent.
            this.activity.saveReply(this.activity.userToken, this.activity.typeEdit.getText().toString().trim(), this.activity.contentEdit.getText().toString().trim());
            this.dialog.cancel();
        }
    }
}
