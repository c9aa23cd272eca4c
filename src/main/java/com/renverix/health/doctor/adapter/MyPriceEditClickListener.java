/*
 * Opens the delete dialog for the entry at the captured position; myPrices is read at click time,
 * so that index must still exist.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

class MyPriceEditClickListener implements View.OnClickListener {
	final MyPriceAdapter adapter;
	private final int position;

	MyPriceEditClickListener(MyPriceAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// 弹出确认框，确认删除
		adapter.showDeleteDialog(adapter.myPrices.get(position));
	}
}
