/*
 * Handles taps in the bracelet screen's function menu. It closes the menu, stores the position and
 * switches the screen by the item's label. The four chart labels each set chartType, show the
 * header and chart area, and hide the list, title and empty-data notice before redrawing. The data
 * list label hides the chart views and shows either the list or the empty notice.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.R;

class BraceletMenuClickListener implements AdapterView.OnItemClickListener{
	
	final BraceletActivity activity;
	
	BraceletMenuClickListener(BraceletActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.functionMenu.dismiss();
		activity.menuPosition = position;
		if (activity.menuItems.get(position).equals("步数")) {
			// chartType is 0 for steps, 1 for energy, 2 for distance and 3 for sleep; drawChart
			// reads it to pick the chart.
			activity.chartType = 0;
			activity.headView.setVisibility(View.VISIBLE);
			activity.chartLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.titleLayout.setVisibility(View.GONE);
			activity.titleView.setVisibility(View.GONE);
			activity.findViewById(R.id.layoutNoBloodDate).setVisibility(
					View.GONE);
			// The old chart is removed before drawChart runs, so the chart area holds only the
			// newly selected chart.
			activity.chartLayout.removeAllViews();
			activity.drawChart();
		} else if (activity.menuItems.get(position).equals("消耗能量")) {
			activity.chartType = 1;
			activity.headView.setVisibility(View.VISIBLE);
			activity.chartLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.titleLayout.setVisibility(View.GONE);
			activity.titleView.setVisibility(View.GONE);
			activity.findViewById(R.id.layoutNoBloodDate).setVisibility(
					View.GONE);
			activity.chartLayout.removeAllViews();
			activity.drawChart();
		} else if (activity.menuItems.get(position).equals("距离")) {
			activity.chartType = 2;
			activity.titleLayout.setVisibility(View.GONE);
			activity.titleView.setVisibility(View.GONE);
			activity.headView.setVisibility(View.VISIBLE);
			activity.chartLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.findViewById(R.id.layoutNoBloodDate).setVisibility(
					View.GONE);
			activity.chartLayout.removeAllViews();
			activity.drawChart();
		} else if (activity.menuItems.get(position).equals("睡眠")) {
			activity.chartType = 3;
			activity.headView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.chartLayout.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layoutNoBloodDate).setVisibility(
					View.GONE);
			activity.chartLayout.removeAllViews();
			activity.titleLayout.setVisibility(View.GONE);
			activity.titleView.setVisibility(View.GONE);
			activity.drawChart();
		} else if (activity.menuItems.get(position).equals("数据列表")) {
			// This branch leaves chartType unchanged, so returning to a chart label sets it
			// afresh.
			activity.headView.setVisibility(View.GONE);
			activity.chartLayout.setVisibility(View.GONE);
			activity.titleLayout.setVisibility(View.GONE);
			activity.titleView.setVisibility(View.GONE);
			// 有数据
			System.out.println("listBraceletPage.size()="
					+ activity.infoItems.size());
			// The choice between list and empty notice depends only on the size of infoItems; e.g.
			// 0 items shows the notice and hides the list.
			if (activity.infoItems.size() > 0) {
				activity.listView.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.layoutNoBloodDate).setVisibility(
						View.GONE);
			} else {
				activity.listView.setVisibility(View.GONE);
				activity.findViewById(R.id.layoutNoBloodDate).setVisibility(
						View.VISIBLE);
			}
		}
	}

}
