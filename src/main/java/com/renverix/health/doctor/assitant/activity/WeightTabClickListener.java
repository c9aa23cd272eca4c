/*
 * Switches WeightDataActivity between its trend chart, its paged data list and the
 * index-description screen, according to the label of the tapped dropdown item. It closes the
 * dropdown, records the index, and sets the header, chart, list and empty-state views so that only
 * the chosen content is visible.
 */
package com.renverix.health.doctor.assitant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.health.doctor.R;

class WeightTabClickListener implements AdapterView.OnItemClickListener {
    final WeightDataActivity activity;
    WeightTabClickListener(WeightDataActivity a) { activity = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dropdownMenu.dismiss();
        activity.menuIndex = position;

        if (activity.weightDataItems.get(position) .equals("趋势图")) {
            activity.headLayout.setVisibility(View.VISIBLE);
            activity.chartLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            // This hides the empty-state layout that the list branch may have shown.
            activity.findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
            // Old chart views are removed before showChart so that a second chart is not stacked
            // over the first.
            activity.chartLayout.removeAllViews();
            activity.showChart();
        } else if (activity.weightDataItems.get(position).equals("数据列表")) {
            activity.headLayout.setVisibility(View.GONE);
            activity.chartLayout.setVisibility(View.GONE);

            // With no loaded rows, the empty-state layout takes the place of the list. Otherwise
            // the list is shown.
            if (activity.pageItems.size() <= 0) {
                activity.listView.setVisibility(View.GONE);
                activity.findViewById(R.id.layoutNoBloodDate).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        } else if (activity.weightDataItems.get(position).equals("指标说明")) {
            // Opens the fat-index description screen and expects a result under the activity's
            // requestCode, leaving the current views as they were.
            Intent intent = new Intent(activity, WeightFatIndexActivity.class);
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }
}
