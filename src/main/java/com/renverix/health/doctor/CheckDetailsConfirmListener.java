/*
 * Dialog button handler that returns RESULT_OK from MyFansCheckDetailsActivity, finishes it, and
 * then cancels the dialog.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class CheckDetailsConfirmListener implements View.OnClickListener {
    final MyFansCheckDetailsActivity activity;
    private final Dialog dialog;

    CheckDetailsConfirmListener(MyFansCheckDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The result must be set before finish to reach the caller.
        activity.setResult(activity.RESULT_OK);
        activity.finish();
        dialog.cancel();
    }
}
