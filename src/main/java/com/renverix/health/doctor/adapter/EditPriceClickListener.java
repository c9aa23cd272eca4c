/*
 * Opens UpdatePriceActivity for a plan row, passing the row's MyPriceInfo as a Serializable extra
 * and expecting a result under updatePriceRequestCode.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.UpdatePriceActivity;
import com.renverix.health.doctor.bean.MyPriceInfo;

import java.io.Serializable;

class EditPriceClickListener implements View.OnClickListener {
  private final MyPriceInfo info;
  private final int position;
  final MyPriceAdapter3 adapter;

  EditPriceClickListener(MyPriceAdapter3 adapter, MyPriceInfo info, int position) {
    this.adapter = adapter;
    this.info = info;
    this.position = position;
  }

  @Override
  public void onClick(View arg0) {
    // currentTid is recorded before the check, so it changes even when the plan is not opened.
    adapter.currentTid = info.tid;
    // Plans whose mod is "1" are not opened for editing; the click then only updates currentTid.
    if (!adapter.myPrices.get(position).mod.equals("1")) {
      adapter.intent = new Intent(adapter.activity, UpdatePriceActivity.class);
      adapter.intent.putExtra("myPriceInfo", (Serializable) adapter.myPrices.get(position));
      adapter.activity.startActivityForResult(adapter.intent,
          adapter.updatePriceRequestCode);
    }
  }
}
