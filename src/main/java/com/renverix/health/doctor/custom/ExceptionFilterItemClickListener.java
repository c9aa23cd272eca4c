/*
 * Applies a choice from the filter popup to a MyExceptionLinear and reloads its list. The chosen
 * label is read from the owner's typeOptions at the tapped position. The id of the layout the
 * popup belongs to decides whether the label sets the measurement keyword or the date range.
 * Before either of these, the handler marks the owner as loading, disables pull-up and clears
 * every check, so a reload starts from an unselected list. The popup is dismissed last on every
 * path.
 */
package com.renverix.health.doctor.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

class ExceptionFilterItemClickListener implements AdapterView.OnItemClickListener {

	ExceptionFilterItemClickListener(MyExceptionLinear myExceptionLinear, LinearLayout filterLayout, TextView filterLabel) {
		this.owner = myExceptionLinear;
		this.filterLayout = filterLayout;
		this.filterLabel = filterLabel;
	}

	final MyExceptionLinear owner;
	private final LinearLayout filterLayout;
	private final TextView filterLabel;

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// typeOptions must hold the same strings, in the same order, as the popup rows, because
		// each branch below matches on the label text.
		String item = owner.typeOptions.get(position);
		owner.loading = true;
		owner.listView.setPullLoadEnable(false);
		// Checks are cleared before the filter changes so that no selection carries over to rows
		// from another filter.
		owner.adapter.checkedStates.clear();
		owner.selectBox.setChecked(false);
		switch (filterLayout.getId()) {
			case R.id.lyType:
				filterLabel.setText(owner.typeOptions.get(position));

				// Each label maps to its own keyword code. "全部" and any unknown label both give an
				// empty keyword.
				if (item.equals("运动")) {
					owner.keyword = "JKZL01";
				} else if (item.equals("血压")) {
					owner.keyword = "JKZL02";
				} else if (item.equals("血糖")) {
					owner.keyword = "JKZL03";
				} else if (item.equals("手环")) {
					owner.keyword = "JKZL04";
				} else if (item.equals("体脂")) {
					owner.keyword = "JKZL05";
				} else if (item.equals("全部")) {
					owner.keyword = "";
				} else {
					owner.keyword = "";
				}
				owner.reloadFirstPage();
				break;
			// Preset ranges clear the explicit dates and use status "0", "1" or "2". "3" is left
			// for a custom single day.
			case R.id.lyDate:
				if (item.equals("最近一周")) {
					owner.status = "0";
					owner.startDate = "";
					owner.endDate = "";
					filterLabel.setText(owner.typeOptions.get(position));
					owner.reloadFirstPage();
				} else if (item.equals("最近一个月")) {
					owner.startDate = "";
					owner.endDate = "";
					owner.status = "1";
					filterLabel.setText(owner.typeOptions.get(position));
					owner.reloadFirstPage();
				} else if (item.equals("最近三个月")) {
					owner.startDate = "";
					owner.endDate = "";
					owner.status = "2";
					filterLabel.setText(owner.typeOptions.get(position));
					owner.reloadFirstPage();
				} else if (item.equals("自定义")) {
					// This branch neither sets the label nor reloads. The date picker is shown,
					// and the popup is still dismissed below.
					owner.showDatePicker();
				} else {
					// Unknown labels clear the range and status but start no reload.
					owner.startDate = "";
					owner.endDate = "";
					owner.status = "";
				}

				break;
			default:
				break;
		}
		owner.selectPopup.dismiss();
	}
}
