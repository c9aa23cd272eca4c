/*
 * Click handler that only cancels the given dialog; onClick does not use the stored MyFansActivity
 * reference.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MyFansActivity activity;
    private final Dialog dialog;

    DialogDismissListener(MyFansActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
