/*
 * Dialog confirm handler that saves the remark text for activity.x.userId under doctorId and
 * closes the dialog, but only when checkRemarkInput passes.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class SaveConfirmListener implements View.OnClickListener {
    final MyFansDetailsActivity activity;
    private final Dialog dialog;

    SaveConfirmListener(MyFansDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A failed check leaves the dialog open so the input can be corrected.
        if (activity.checkRemarkInput()) {
            activity.saveRemark(activity.doctorId, activity.x.userId, activity.remarkEdit.getText().toString());
            dialog.cancel();
        }
    }
}
