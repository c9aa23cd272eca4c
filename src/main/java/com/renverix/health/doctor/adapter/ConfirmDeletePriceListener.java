/*
 * Confirms a plan deletion: starts the server delete for the chosen plan's pid through the
 * adapter, then closes the dialog at once without waiting for DeletePriceCallback2 to report the
 * result.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.bean.MyPriceInfo;

class ConfirmDeletePriceListener implements View.OnClickListener {
  final MyPriceAdapter3 adapter;
  private final MyPriceInfo info;
  private final Dialog dialog;

  ConfirmDeletePriceListener(MyPriceAdapter3 adapter, MyPriceInfo info, Dialog dialog) {
    this.adapter = adapter;
    this.info = info;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    adapter.deletePrice(info.pid);
    dialog.cancel();
  }
}
