/*
 * Edit button on a MyPriceAdapter2 row. It opens showModifyDialog, and applies the monthly edit
 * limit only to items that already have a saved price.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.util.ToastUtil2;

class UpdatePriceClickListener implements OnClickListener {

	final MyPriceAdapter2 owner;
    private final MyPriceInfo info;
    private final int position;

    UpdatePriceClickListener(MyPriceAdapter2 owner, MyPriceInfo info, int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

	@Override
	public void onClick(View v) {

		if (info.pid != null) {// 已经有定价的情况下
            // Both counts are numeric strings. For example, modifTimes "2" against allModifTimes
            // "3" opens the dialog, while "3" against "3" shows the limit toast.
            if (Integer.valueOf(info.modifTimes) < Integer.valueOf(info.allModifTimes)) {
                owner.selectedTid = info.tid;
                owner.showModifyDialog(owner.myPriceList.get(position));
            } else {
                ToastUtil2.showToast(
                		owner.activity,
                        "您修改已经满" + info.allModifTimes + "次了");
            }
		} else {// 没有定价的情况下,设置定价
            // A row with no saved price skips the count check and leaves selectedTid unchanged.
            owner.showModifyDialog(owner.myPriceList.get(position));
        }
	}
}
