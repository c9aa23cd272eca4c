/*
 * Row handler for MyPriceAdapter. It sets owner.tag to the item's tid and opens the update dialog
 * for the item at this position, without the edit-count check that ModifyPriceClickListener
 * applies.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.renverix.health.doctor.bean.MyPriceInfo;

class SelectPriceClickListener implements OnClickListener {
    final MyPriceAdapter owner;
    private final MyPriceInfo info;
    private final int position;

    SelectPriceClickListener(MyPriceAdapter owner, MyPriceInfo info,
            int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        owner.tag = info.tid;
        owner.showUpdateDialog(owner.myPrices.get(position));
    }
}
