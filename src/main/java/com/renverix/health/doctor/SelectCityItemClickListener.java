/*
 * Returns the tapped city to the caller. It builds a result Intent holding the city name, the
 * cityId and the activity's provinceId, sets RESULT_OK and finishes SelectCityActivity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SelectCityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent();
        activity.intent.setClass(activity, SelectCityActivity.class);
        // The name and the id both come from the provinces entry at the clicked position, the list
        // ProvinceListCallback filled.
        activity.intent.putExtra("city", activity.provinces.get(position).name);
        activity.intent.putExtra("cityId", activity.provinces.get(position).id);
        System.out.println("provinceId city=" + activity.provinceId);
        activity.intent.putExtra("provinceId", activity.provinceId);
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
