/*
 * Cancels a dialog opened from a MyPriceAdapter screen and does nothing else; no price is sent and
 * no adapter field changes.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener implements OnClickListener {
    final MyPriceAdapter owner;
    private final Dialog dialog;

    DismissDialogClickListener(MyPriceAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
