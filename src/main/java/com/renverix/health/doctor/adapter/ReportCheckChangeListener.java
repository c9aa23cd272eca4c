/*
 * Records a row's checkbox value in ReportAdapter.checkedStates under the position captured at
 * bind time. It reads the value from the holder's checkbox, the same box this listener is attached
 * to, so it equals the changed value.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CompoundButton;

class ReportCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final ItemHolder holder;
  private final int position;
  final ReportAdapter adapter;

  ReportCheckChangeListener(ReportAdapter adapter, int position, ItemHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(final CompoundButton compoundButton,
      final boolean checked) {
    adapter.checkedStates.put(position, holder.checkBox.isChecked());
  }
}
