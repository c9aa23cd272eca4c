/*
 * Closes the delete confirmation dialog built by MyPriceAdapter3.showDeleteDialog without deleting
 * anything; the click only cancels that dialog.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener2 implements View.OnClickListener {
  final MyPriceAdapter3 adapter;
  private final Dialog dialog;

  CancelDialogListener2(MyPriceAdapter3 adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();
  }
}
