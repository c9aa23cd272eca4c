/*
 * Opens SelectCityActivity for the tapped province with request code 1001. It passes the
 * province's id, its name under the key "proviceName" and the activity's drId.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectAreaItemClickListener implements AdapterView.OnItemClickListener {
    final SelectAreaActivity activity;

    SelectAreaItemClickListener(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.resultIntent = new Intent();
        activity.resultIntent.setClass(activity, SelectCityActivity.class);
        // position indexes provinces directly, the list ProvinceCallback fills, so row order and
        // list order must match.
        activity.resultIntent.putExtra("provinceId", activity.provinces.get(position).id);
        activity.resultIntent.putExtra("drId", activity.drId);
        activity.resultIntent.putExtra("proviceName", activity.provinces.get(position).name);
        activity.startActivityForResult(activity.resultIntent, 1001);
    }
}
