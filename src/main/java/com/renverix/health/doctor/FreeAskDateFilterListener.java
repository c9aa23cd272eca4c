/*
 * Handles a choice in the date-filter popup of the free-question screen. Each of the three preset
 * ranges clears the custom dates, sets state to "0", "1" or "2", shows its label and refreshes.
 * The custom option opens the date picker without refreshing. The popup is dismissed after any
 * click.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日期过滤下拉框的点击事件
 *
 */
class FreeAskDateFilterListener implements AdapterView.OnItemClickListener{
	
	final FreeAskActivity activity;
	
	private final LinearLayout layout;
	private final TextView textView;
	
	FreeAskDateFilterListener(FreeAskActivity activity,LinearLayout layout,TextView textView) {
		this.activity = activity;
		this.layout = layout;
		this.textView = textView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		
		String res = activity.dateOptions.get(position);
		// Only a layout with id lyDate is handled; for any other id the only effect is closing the
		// popup.
		switch (layout.getId()) {
				case R.id.lyDate:
					if(res.equals("最近一周")) {
						// Preset ranges send empty start and end dates, so the chosen preset is
						// told apart by state alone.
						activity.startDate = "";
						activity.endDate = "";
						activity.state = "0";
						textView.setText(activity.dateOptions.get(position));
						activity.refresh();
					} else if(res.equals("最近一个月")) {
						activity.startDate = "";
						activity.endDate = "";
						activity.state = "1";
						textView.setText(activity.dateOptions.get(position));
						activity.refresh();
					}  else if(res.equals("最近三个月")) {
						activity.startDate = "";
						activity.endDate = "";
						activity.state = "2";
						textView.setText(activity.dateOptions.get(position));
						activity.refresh();
					} else if(res.equals("自定义")) {
						activity.showDatePicker();
					} else {
						activity.dateType = "";
					}
					break;
		}
		activity.popup.dismiss();
	}
	
}
