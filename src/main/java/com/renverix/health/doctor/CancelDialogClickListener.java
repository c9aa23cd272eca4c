/*
 * Click handler that cancels the given dialog and then finishes CheckDoctorActivity, so closing
 * the dialog this way also closes the screen behind it.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final CheckDoctorActivity activity;
    private final Dialog dialog;

    CancelDialogClickListener(CheckDoctorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        activity.finish();
    }
}
