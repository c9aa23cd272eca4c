/*
 * Confirm button of the delete dialog: it starts deleting the entry's pid through the adapter and
 * closes the dialog at once, without waiting for the request.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.bean.MyPriceInfo;

class MyPriceDeleteConfirmListener implements View.OnClickListener {
	final MyPriceAdapter adapter;
	private final MyPriceInfo info;
	private final Dialog dialog;

	MyPriceDeleteConfirmListener(MyPriceAdapter adapter, MyPriceInfo info,
			Dialog dialog) {
		this.adapter = adapter;
		this.info = info;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// 删除该套餐
		adapter.deletePrice(info.pid);
		dialog.cancel();
	}
}
