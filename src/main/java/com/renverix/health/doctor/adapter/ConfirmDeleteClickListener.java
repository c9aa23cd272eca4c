/*
 * Confirm button for the delete dialog. It asks MyPriceAdapter2 to delete the item's price by pid,
 * passing true so the success toast reads as a deletion, then closes the dialog.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.renverix.health.doctor.bean.MyPriceInfo;

class ConfirmDeleteClickListener implements OnClickListener {
    final MyPriceAdapter2 owner;
    private final MyPriceInfo info;
    private final Dialog dialog;

    ConfirmDeleteClickListener(MyPriceAdapter2 owner, MyPriceInfo info, Dialog dialog) {
        this.owner = owner;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.deletePrice(info.pid, true);
        dialog.cancel();
    }
}
