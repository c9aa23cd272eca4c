/*
 * Reacts to a choice in the owner's menu popup: it closes the popup, records the index and
 * switches the owner's layout by the chosen label. "趋势图" shows the header and chart and rebuilds
 * the chart. "数据列表" hides them and shows either the list or the no-data layout. "指标说明" opens
 * WeightFatIndexActivity for a result, using the owner's requestCode. Any other label only records
 * the index.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.activity.WeightFatIndexActivity;

class TabItemClickListener implements AdapterView.OnItemClickListener{
	
	final WeightDataHorizontalView owner;
	
	TabItemClickListener(WeightDataHorizontalView owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.menuPopup.dismiss();
		owner.selectedIndex = position;
		// Matching is by label text in periodNames, not by position, so renaming a label in
		// periodNames also means changing the text matched here.
		if(owner.periodNames.get(position).equals("趋势图")){
			owner.headLayout.setVisibility(View.VISIBLE);
			owner.chartContainer.setVisibility(View.VISIBLE);
			owner.listView.setVisibility(View.GONE);
			owner.findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
			// The container is emptied before refreshChart runs, so earlier chart views are not
			// kept.
			owner.chartContainer.removeAllViews();
			owner.refreshChart();
		}else if(owner.periodNames.get(position).equals("数据列表")){
			owner.headLayout.setVisibility(View.GONE);
			owner.chartContainer.setVisibility(View.GONE);
			// An empty items list shows the layoutNoBloodDate placeholder in place of a blank
			// list.
			if(owner.items.size()<=0){
				owner.listView.setVisibility(View.GONE);
				owner.findViewById(R.id.layoutNoBloodDate).setVisibility(View.VISIBLE);
			}else{
				owner.findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
				owner.listView.setVisibility(View.VISIBLE);
			}
		}else if(owner.periodNames.get(position).equals("指标说明")){
			Intent mIntent = new Intent(owner.activity, WeightFatIndexActivity.class);
			owner.activity.startActivityForResult(mIntent, owner.requestCode);
		}
	}
}
