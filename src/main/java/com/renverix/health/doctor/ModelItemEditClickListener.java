/*
 * Confirms an edit in a reply dialog of ReplySettingActivity. If the activity's input check
 * passes, the model item's id and the trimmed content text are passed to loadReplyList and the
 * dialog closes.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.bean.ModelItemInfo;

class ModelItemEditClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ModelItemInfo modelInfo;
    final ReplySettingActivity activity;

    ModelItemEditClickListener(ReplySettingActivity replySettingActivity, ModelItemInfo modelItemInfo, Dialog dialog) {
        this.activity = replySettingActivity;
        this.modelInfo = modelItemInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When validation fails the dialog stays open, so the text can be corrected without typing
        // it again.
        if (this.activity.validateReplyInput()) {
            this.activity.loadReplyList(this.modelInfo.id, this.activity.contentEdit.getText().toString().trim());
            this.dialog.cancel();
        }
    }
}
