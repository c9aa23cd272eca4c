/*
 * Delete button on a MyPriceAdapter2 row. It opens the confirmation dialog only for items that
 * have a pid; a row with no saved price ignores the tap.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.renverix.health.doctor.bean.MyPriceInfo;

class DeletePriceClickListener implements OnClickListener {
	final MyPriceAdapter2 owner;
    private final MyPriceInfo info;

    DeletePriceClickListener(MyPriceAdapter2 owner, MyPriceInfo info) {
        this.owner = owner;
        this.info = info;
    }

	@Override
	public void onClick(View v) {

		if (info.pid != null) {
			owner.showDeleteDialog(info);

		}

	}
}
