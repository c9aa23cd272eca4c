/*
 * Opens the chat screen for a tapped question. It replaces the activity's intent with a new one
 * flagged "free" and adds the question's askId and userName. It then starts DoctorChatActivity for
 * result with code 1001.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 问题列表项点击事件
 *
 */
class FreeAskItemClickListener implements AdapterView.OnItemClickListener {
	
	final FreeAskActivity activity;
	
	FreeAskItemClickListener(FreeAskActivity activity) {
		this.activity =  activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		
		activity.intent  = new Intent();
		activity.intent.putExtra("flag", "free");
		// position must index askList in the same order the adapter shows it.
		activity.intent.putExtra("askId", activity.askList.get(position).askId);
		activity.intent.putExtra("userName", activity.askList.get(position).userName);
		activity.intent.setClass(activity, DoctorChatActivity.class);
		activity.startActivityForResult(activity.intent, 1001);
	}
	

}
