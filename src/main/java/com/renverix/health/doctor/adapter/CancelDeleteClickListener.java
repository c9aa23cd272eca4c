/*
 * Cancel button for the delete dialog built by MyPriceAdapter2.showDeleteDialog; it only cancels
 * the dialog, so no delete request is sent.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDeleteClickListener implements OnClickListener {
    final MyPriceAdapter2 owner;
    private final Dialog dialog;

    CancelDeleteClickListener(MyPriceAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
