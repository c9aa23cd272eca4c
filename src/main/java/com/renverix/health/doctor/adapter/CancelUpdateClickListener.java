/*
 * Cancel button for the edit dialog built by MyPriceAdapter2.showModifyDialog; it closes the
 * dialog without calling createPrice, modifyPrice or deletePrice.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelUpdateClickListener implements OnClickListener {
    final MyPriceAdapter2 owner;
    private final Dialog dialog;

    CancelUpdateClickListener(MyPriceAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
