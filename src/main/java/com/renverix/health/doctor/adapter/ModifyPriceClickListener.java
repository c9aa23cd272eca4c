/*
 * Edit button on a MyPriceAdapter row. It opens the update dialog only while the item's monthly
 * edit count is below a fixed limit of 2.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.util.ToastUtil2;

class ModifyPriceClickListener implements OnClickListener {
    final MyPriceAdapter owner;
    private final MyPriceInfo info;
    private final int position;

    ModifyPriceClickListener(MyPriceAdapter owner, MyPriceInfo info,
            int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

    	// modifTimes is a numeric string. For example, "1" opens the dialog and "2" shows the
    	// limit toast; text that is not a number throws NumberFormatException.
    	if(Integer.valueOf(info.modifTimes)<2){
            // Set before the dialog opens, so the dialog's confirm sends this row's tid.
            owner.tag = info.tid;
            owner.showUpdateDialog(owner.myPrices.get(position));

    	} else {
    		ToastUtil2.showToast(owner.activity, "您修改已经满2次了");
    	}
    }
}
