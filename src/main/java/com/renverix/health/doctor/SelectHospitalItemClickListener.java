/*
 * Returns the tapped hospital to the caller under "hospitalInfo" with RESULT_OK, then finishes
 * SelectHospitalActivity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SelectHospitalItemClickListener implements AdapterView.OnItemClickListener {
    final SelectHospitalActivity activity;

    SelectHospitalItemClickListener(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent();
        // position indexes hospitals, which HospitalListCallback grows page by page, so row order
        // must match list order.
        activity.intent.putExtra("hospitalInfo", (Serializable) activity.hospitals.get(position));
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
