/*
 * Confirm button for a MyPriceAdapter price dialog. It sends the price text currently shown,
 * together with the item's pid, mode, counts and status and the adapter's userId and tag, to
 * updatePrice, then closes the dialog.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyPriceInfo;

class ConfirmPriceClickListener implements OnClickListener {
    final MyPriceAdapter owner;
    private final MyPriceInfo info;
    private final TextView priceView;
    private final Dialog dialog;

    ConfirmPriceClickListener(MyPriceAdapter owner, MyPriceInfo info, TextView priceView, Dialog dialog) {
        this.owner = owner;
        this.info = info;
        this.priceView = priceView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // owner.tag is written by the row and dropdown listeners, so it carries the last tid
        // chosen before this confirm.
        owner.updatePrice(info.pid, owner.userId,
                owner.tag, info.mod, info.askTimes,
                info.status, info.modifTimes,
                priceView.getText().toString());
        dialog.cancel();
    }
}
