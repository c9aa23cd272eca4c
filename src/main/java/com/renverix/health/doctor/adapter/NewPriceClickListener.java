/*
 * Starts NewPriceActivity for a result under the adapter's newPriceRequestCode, so the owning
 * activity receives the result of adding a plan.
 */
package com.renverix.health.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.NewPriceActivity;

class NewPriceClickListener implements View.OnClickListener {
  final MyPriceAdapter3 adapter;

  NewPriceClickListener(MyPriceAdapter3 adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View arg0) {
    adapter.activity.startActivityForResult(
        new Intent(adapter.activity, NewPriceActivity.class),
        adapter.newPriceRequestCode);
  }
}
