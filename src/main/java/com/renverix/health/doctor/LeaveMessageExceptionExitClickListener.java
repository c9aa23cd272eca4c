/*
 * Exit button handler for a dialog: finishes LeaveMessageExceptionActivity and also cancels the
 * dialog that holds the button.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class LeaveMessageExceptionExitClickListener implements View.OnClickListener {
    final LeaveMessageExceptionActivity activity;
    private final Dialog dialog;

    LeaveMessageExceptionExitClickListener(LeaveMessageExceptionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    // 退出
    public void onClick(View v) {
        activity.finish();
        dialog.cancel();
    }
}
