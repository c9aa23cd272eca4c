/*
 * Handles taps in the blood pressure type menu. It closes the popup and stores the tapped position
 * in menuIndex. The item's label is then matched against three fixed strings to pass "1", "2" or
 * "3" to tailView.updateChart; any other label changes no chart.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.View;
import android.widget.AdapterView;

class BloodPressureTypeClickListener implements AdapterView.OnItemClickListener{

	final BloodPressureActivity activity;
	
	BloodPressureTypeClickListener(BloodPressureActivity activity){
		this.activity = activity;
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.menuPopup.dismiss();
		activity.menuIndex = position;
		if (activity.menuItems.get(position).equals("血压")) {
			activity.tailView.updateChart("1");
		} else if (activity.menuItems.get(position).equals("脉搏")) {
			activity.tailView.updateChart("2");
		} else if (activity.menuItems.get(position).equals("数据列表")){
			activity.tailView.updateChart("3");
		}
	}

}
