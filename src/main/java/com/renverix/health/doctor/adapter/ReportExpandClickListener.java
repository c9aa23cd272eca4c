/*
 * Toggles one report row's edit panel. An expanded row collapses by clearing selectedPosition; any
 * other row becomes the only selected one. notifyDataSetChanged then rebinds, so bindEditState
 * updates every visible flag.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

class ReportExpandClickListener implements View.OnClickListener {
  private final int position;
  final ReportAdapter adapter;

  ReportExpandClickListener(ReportAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(final View v) {
    if (adapter.expandedFlags[position]) {
      adapter.selectedPosition = -1;
      adapter.expandedFlags[position] = false;
    } else {
      adapter.selectedPosition = position;
    }
    adapter.notifyDataSetChanged();

    // For the last row the list scrolls to it; header views count toward ListView positions, so
    // their number is added.
    if (position == adapter.expandedFlags.length - 1) {
      System.out.println("最后一条");
      adapter.reportView.listView.setSelection(position
          + adapter.reportView.listView.getHeaderViewsCount());
    }

  }
}
