/*
 * Handles a tap on a consultation history row. Rows whose feeType is anything but "1" open
 * DoctorChatActivity for a result, carrying the tapped askId plus the whole current list and every
 * filter and paging setting of AskHistoryActivity. Rows with feeType "1" go to the activity's
 * confirmAsk instead.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.bean.ChatDoctorInfo;

class AskHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final AskHistoryActivity activity;

	AskHistoryItemClickListener(AskHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A fresh Intent is stored on the activity for each tap, so extras from an earlier tap
		// never carry over.
		activity.intent = new Intent();
		ChatDoctorInfo chatdoctorinfo = activity.items.get(position);
		// A null row is ignored; a null feeType would throw here, because equals is called on it.
		if(chatdoctorinfo != null) {
			if(!chatdoctorinfo.feeType.equals("1")) {
				activity.intent.putExtra("askId", chatdoctorinfo.askId);
				// The list, position, filters and page counters travel with request code 1001,
				// which the activity's onActivityResult can match.
				activity.intent.putExtra("listOrder", activity.items);
				activity.intent.putExtra("position", position);
				activity.intent.putExtra("keywords", activity.keyword);
				activity.intent.putExtra("type", activity.type);
				activity.intent.putExtra("yearMonth", activity.yearMonth);
				activity.intent.putExtra("deptId", activity.deptId);
				activity.intent.putExtra("mobile", activity.userMobile);
				activity.intent.putExtra("askState", activity.status);
				activity.intent.putExtra("feeType", activity.feeType);
				activity.intent.putExtra("startDate", activity.queryStartDate);
				activity.intent.putExtra("endDate", activity.queryEndDate);
				activity.intent.putExtra("pageNo", activity.pageIndex);
				activity.intent.putExtra("pageSize", activity.pageSize);
				activity.intent.putExtra("mPageCount", activity.maxPage);
				activity.intent.setClass(activity, DoctorChatActivity.class);
				activity.intent.putExtra("flag", "mydo");
				activity.intent.putExtra("userName", chatdoctorinfo.userName);
				activity.startActivityForResult(activity.intent, 1001);
			} else {
				activity.confirmAsk(chatdoctorinfo, position);
			}
		}
	}
}
