/*
 * Opens a conversation when a row of MyDoActivity's doctor list is tapped. Rows with feeType "1"
 * go through loadOrderDetail first. Other rows start DoctorChatActivity directly, carrying the
 * full list, the tapped index and the activity's filter and paging fields.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.bean.ChatDoctorInfo;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final MyDoActivity activity;

	DoctorItemClickListener(MyDoActivity myDoActivity) {
		activity = myDoActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A new Intent is stored on the activity rather than kept local; FreeCheckCallback also
		// fills its extras on activity.intent.
		activity.intent = new Intent();
		// The adapter position is shifted down by one, so row 1 reads list element 0.
		ChatDoctorInfo info = activity.chatDoctorList.get(position - 1);
		if (info != null) {
			// feeType must be non-null here, since equals is called on it.
			if (info.feeType.equals("1")) {
				activity.loadOrderDetail(info, position - 1);
			} else {
				activity.intent.putExtra("askId", info.askId);
				activity.intent.putExtra("listOrder", activity.chatDoctorList);
				activity.intent.putExtra("position", position - 1);
				activity.intent.putExtra("keywords", activity.keyword);
				activity.intent.putExtra("type", activity.orderStatus);
				activity.intent.putExtra("yearMonth", activity.payType);
				activity.intent.putExtra("deptId", activity.beginDate);
				activity.intent.putExtra("mobile", activity.endDate);
				activity.intent.putExtra("askState", activity.dateRange);
				activity.intent.putExtra("feeType", activity.askType);
				activity.intent.putExtra("startDate", activity.orderType);
				activity.intent.putExtra("endDate", activity.sortType);
				activity.intent.putExtra("pageNo", activity.pageIndex);
				activity.intent.putExtra("pageSize", activity.pageSize);
				activity.intent.putExtra("mPageCount", activity.pageLimit);
				activity.intent.setClass(activity, DoctorChatActivity.class);
				activity.intent.putExtra("flag", "mydo");
				activity.intent.putExtra("userName", info.userName);
				// Request code 1001 lets the activity's result handler recognise this return.
				activity.startActivityForResult(activity.intent, 1001);
			}
		}

	}
}
