/*
 * Opens the delete confirmation for a plan row; the item is read from the adapter's list by index
 * when clicked, not when the row was bound.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.MyPriceInfo;

class DeletePriceClickListener2 implements View.OnClickListener {
  private final int position;
  final MyPriceAdapter3 adapter;

  DeletePriceClickListener2(MyPriceAdapter3 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View arg0) {
    adapter.showDeleteDialog(adapter.myPrices.get(position));
  }
}
