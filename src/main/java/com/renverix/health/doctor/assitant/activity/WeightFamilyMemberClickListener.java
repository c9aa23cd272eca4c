/*
 * Switches WeightDataActivity to the tapped family member. It stores the member's index and
 * number, updates the name label, and resets paging to page 1. It then clears the chart, page list
 * and history and requests fresh data before closing the selector.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.View;
import android.widget.AdapterView;

class WeightFamilyMemberClickListener implements AdapterView.OnItemClickListener {
    final WeightDataActivity activity;
    WeightFamilyMemberClickListener(WeightDataActivity a) { activity = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.memberSelectIndex = position;
        activity.memberNo = activity.familyMembers.get(position).getMbrNo();
        activity.userNameText.setText("(" + activity.truncateName(activity.familyMembers.get(position).getMbrName()) + ")");
        activity.pageNumber = 1;
        // Everything is cleared before requestData because page replies append to pageItems, so
        // skipping this step would mix two members' rows.
        activity.chartLayout.removeAllViews();
        activity.pageItems.clear();
        activity.historyData.clear();
        activity.listAdapter.notifyDataSetChanged();
        activity.requestData();
        activity.memberSelector.dismiss();
    }
}
