/*
 * Switches the blood pressure screen to the tapped family member. It stores the index and member
 * number and shows the abbreviated name in parentheses. It then clears the list, restarts paging
 * at page 1, reloads all data and closes the selection popup.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.View;
import android.widget.AdapterView;

class FamilyMemberClickListener implements AdapterView.OnItemClickListener {
	
	final BloodPressureActivity activity;

	FamilyMemberClickListener(BloodPressureActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		activity.selectedIndex = index;
		activity.memberNo = activity.familyMembers.get(index).getMbrNo();
		activity.userText.setText("("+activity.abbreviate(activity.familyMembers.get(index).getMbrName())+")");	
		activity.tailView.clearList();
		activity.pageNo = 1;
		activity.reloadAll();
		activity.selectPopup.dismiss();						
	}

}
