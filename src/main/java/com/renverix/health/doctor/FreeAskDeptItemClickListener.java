/*
 * Applies a department picked from the popup. It labels the text view with the department name,
 * stores the department's gbDeptId as activity.deptCode, refreshes the list and closes the popup.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renverix.health.doctor.bean.DeptGBInfo;

/**
 * 科室过滤点击事件
 *
 */
class FreeAskDeptItemClickListener implements AdapterView.OnItemClickListener {
	
	final FreeAskActivity activity;
	
	private final TextView textView;
	
	FreeAskDeptItemClickListener(FreeAskActivity activity,TextView textView) {
		this.activity =  activity;
		this.textView = textView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// position indexes deptList directly, so the popup must list the departments in the same
		// order as deptList.
		DeptGBInfo deptInfo = activity.deptList.get(position);
		textView.setText(deptInfo.deptName);
		activity.deptCode = deptInfo.gbDeptId;
		activity.refresh();
		activity.popup.dismiss();
	}

}
