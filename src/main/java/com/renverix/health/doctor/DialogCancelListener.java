/*
 * Click handler that only cancels the given dialog; the stored MyFansDetailsActivity reference is
 * not used by onClick.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final MyFansDetailsActivity activity;
    private final Dialog dialog;

    DialogCancelListener(MyFansDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
