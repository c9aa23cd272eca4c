package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the fan screen along with its dialog.
 */
class FansExitDialogListener implements View.OnClickListener {
    final MyFansActivity activity;
    private final Dialog dialog;

    FansExitDialogListener(MyFansActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // finish() only schedules teardown, so the dialog can still be cancelled after it.
        activity.finish();
        dialog.cancel();
    }
}
