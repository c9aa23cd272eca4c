/*
 * Confirm button for MyPriceAdapter2's edit dialog. It picks one of three server calls from the
 * dialog's price text and from whether the item already has a pid, then closes the dialog.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyPriceInfo;

class ConfirmUpdateClickListener implements OnClickListener {
    final MyPriceAdapter2 owner;
    private final TextView priceView;
    private final MyPriceInfo info;
    private final Dialog dialog;

    ConfirmUpdateClickListener(MyPriceAdapter2 owner, TextView priceView, MyPriceInfo info, Dialog dialog) {
        this.owner = owner;
        this.priceView = priceView;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // "无" is the text the dialog and the dropdown show for no price. When the item also has no
        // pid, nothing is sent and the dialog just closes.
        if (priceView.getText().toString().equals("无")) {
            if (info.pid != null) { // 价格被修改为无，之前有价格，执行删除操作
                owner.deletePrice(info.pid, false);
            }
        } else {// 不等于无
            if (info.pid != null) {
                // The price sent is owner.selectedPrice, the bare value set by showModifyDialog or
                // the dropdown. The displayed text is not sent because it carries the 元/次 suffix.
                owner.modifyPrice(info.pid,
                        owner.doctorId,
                        owner.selectedTid,
                        info.mod,
                        info.askTimes,
                        info.status,
                        info.modifTimes,
                        owner.selectedPrice);
            } else {
                // With no pid the item has no saved price yet, so it is created, with "1" passed
                // as both mod and modifTimes.
                owner.createPrice(owner.doctorId,
                        owner.selectedTid,
                        "1", "1",
                        owner.selectedPrice);
            }
        }
        dialog.cancel();
    }
}
