/*
 * Click handler that closes the given dialog by calling cancel, and does nothing else.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ModelDialogCancelListener implements View.OnClickListener {
    private final Dialog dialog;
    final ReplySettingActivity activity;

    ModelDialogCancelListener(ReplySettingActivity replySettingActivity, Dialog dialog) {
        this.activity = replySettingActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // cancel also fires any OnCancelListener set on the dialog, which dismiss alone does not.
        this.dialog.cancel();
    }
}
