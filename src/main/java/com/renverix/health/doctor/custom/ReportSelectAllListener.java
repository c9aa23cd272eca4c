/*
 * Reacts to the report select-all checkbox. When it is checked, every report is marked checked;
 * when it is unchecked, the per-item states are rebuilt. In both cases the expanded states are
 * reset. The box's current state is read directly.
 */
package com.renverix.health.doctor.custom;

import android.widget.CompoundButton;

class ReportSelectAllListener implements CompoundButton.OnCheckedChangeListener {
	ReportSelectAllListener(MyReportLinear myReportLinear) {
		this.owner = myReportLinear;
	}

	final MyReportLinear owner;

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// When there are no reports, the toggle changes nothing.
		if (owner.reports.size() > 0) {
			// 是否选中了
			boolean isSelectAll = owner.selectBox.isChecked();
			// 如果选中
			if (isSelectAll) {
				// resetExpanded follows each change to the checks, so the adapter's expanded and
				// checked states stay in step.
				owner.reportAdapter.checkAll(owner.reports);
				owner.reportAdapter.resetExpanded(owner.reports);
			}
			// 没选中
			else {
				// Unchecking empties checkedStates first, then syncCheckedStates rebuilds the
				// per-item state.
				owner.reportAdapter.checkedStates.clear();
				owner.reportAdapter.syncCheckedStates(owner.reports);
				owner.reportAdapter.resetExpanded(owner.reports);
			}
		}
	}
}
