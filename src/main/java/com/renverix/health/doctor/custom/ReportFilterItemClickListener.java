/*
 * Applies a choice from a report filter popup to a MyReportLinear. The label is read from
 * typeOptions at the tapped position, and the popup's layout id picks which filter field it sets.
 * First the handler marks the owner as loading, disables pull-up and clears all checks. Most
 * labels then trigger reloadFirstPage, and the popup is dismissed on every path.
 */
package com.renverix.health.doctor.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * 点击listview中的条目后的处理
 */
class ReportFilterItemClickListener implements AdapterView.OnItemClickListener {
	ReportFilterItemClickListener(MyReportLinear myReportLinear, LinearLayout filterLayout, TextView filterLabel) {
		this.owner = myReportLinear;
		this.filterLayout = filterLayout;
		this.filterLabel = filterLabel;
	}

	final MyReportLinear owner;
	private final LinearLayout filterLayout;
	private final TextView filterLabel;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Matching is by label text, so typeOptions must line up with the rows the popup shows.
		String item = owner.typeOptions.get(position);
		owner.loading = true;
		owner.listView.setPullLoadEnable(false);
		owner.reportAdapter.checkedStates.clear();
		owner.selectBox.setChecked(false);
		switch (filterLayout.getId()) {
			// The status layout writes typeFilter: "1", "2" or "3" for the three named states, and
			// "0" for "全部" or any unknown label.
			case R.id.lyStatus:
				filterLabel.setText(owner.typeOptions.get(position));

				if (item.equals("全正常")) {
					owner.typeFilter = "1";
				} else if (item.equals("有异常")) {
					owner.typeFilter = "2";
				} else if (item.equals("未测量")) {
					owner.typeFilter = "3";
				} else if (item.equals("全部")) {
					owner.typeFilter = "0";
				} else {
					owner.typeFilter = "0";
				}
				owner.reloadFirstPage();
				break;
			// The type layout writes statusFilter: "2" for weekly, "3" for monthly, and "0"
			// otherwise.
			case R.id.lyType:
				filterLabel.setText(owner.typeOptions.get(position));

				if (item.equals("周报")) {
					owner.statusFilter = "2";
				} else if (item.equals("月报")) {
					owner.statusFilter = "3";

				} else if (item.equals("全部")) {
					owner.statusFilter = "0";

				} else {
					owner.statusFilter = "0";
				}
				owner.reloadFirstPage();
				break;
			// Preset ranges clear the explicit dates and set reportType to "0", "1" or "2"; "3" is
			// left for a custom day.
			case R.id.lyDate:
				if (item.equals("最近一周")) {
					owner.reportType = "0";
					owner.startDate = "";
					owner.endDate = "";

					filterLabel.setText(owner.typeOptions.get(position));

					owner.reloadFirstPage();
				} else if (item.equals("最近一个月")) {
					owner.startDate = "";
					owner.endDate = "";
					owner.reportType = "1";
					filterLabel.setText(owner.typeOptions.get(position));

					owner.reloadFirstPage();
				} else if (item.equals("最近三个月")) {
					owner.startDate = "";
					owner.endDate = "";
					owner.reportType = "2";
					filterLabel.setText(owner.typeOptions.get(position));

					owner.reloadFirstPage();
				} else if (item.equals("自定义")) {
					// This branch neither sets the label nor reloads; it only opens the date
					// picker.
					owner.showDatePicker();
				} else {
					// Unknown labels clear the range and reportType but start no reload.
					owner.startDate = "";
					owner.endDate = "";
					owner.reportType = "";
				}

				break;
			default:
				break;
		}

		owner.selectPopup.dismiss();
	}
}
