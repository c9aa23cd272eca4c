/*
 * Handles taps in the blood sugar menu. It closes the popup, stores the tapped position in
 * menuIndex, and matches the item's label against four fixed strings to pass "1" to "4" to
 * tailView.setChartDate. A label matching none of them only closes the popup and updates the
 * index.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.View;
import android.widget.AdapterView;

class BloodSugarMenuClickListener implements AdapterView.OnItemClickListener{
	
	final BloodSugarActivity activity;
	
	BloodSugarMenuClickListener(BloodSugarActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.menuPopup.dismiss();
		activity.menuIndex = position;
		if (activity.menuItems.get(position).equals("空腹")) {
			activity.tailView.setChartDate("1");
		} else if (activity.menuItems.get(position).equals("餐后2小时")) {
			activity.tailView.setChartDate("2");
		} else if (activity.menuItems.get(position).equals("数据列表")) {
			activity.tailView.setChartDate("3");
		} else if (activity.menuItems.get(position).equals("使用指南")) {
			activity.tailView.setChartDate("4");
		}
	}

}
