/*
 * Switches the owner to the tapped family member. It records the index and member number, updates
 * the name label, resets paging, clears the chart and list data, reloads from page one and closes
 * the member popup.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.View;
import android.widget.AdapterView;

class FamilyMemberItemClickListener implements AdapterView.OnItemClickListener{
	
	final WeightDataHorizontalView owner;
	
	FamilyMemberItemClickListener(WeightDataHorizontalView owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.popupIndex = position;
		owner.mbrNo = owner.members.get(position).getMbrNo();
		owner.userName.setText("("+owner.shortenText(owner.members.get(position).getMbrName())+")");
		//更换成员刷新头部折线图
		owner.pageNo = 1;
		owner.chartContainer.removeAllViews();
		owner.items.clear();
		owner.historyData.clear();
		owner.adapter.notifyDataSetChanged();
		owner.loadData();
		owner.bloodPopup.dismiss();
	}
	
	
}
