/*
 * Opens UpdateDutyActivity for the tapped duty row, passing that row's entry as extra "dutyInfo"
 * and waiting for a result under activity.requestCode.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class DutyItemClickListener implements AdapterView.OnItemClickListener {
    final MyDutyActivity activity;

    DutyItemClickListener(MyDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.returnIntent = new Intent();
        activity.returnIntent.setClass(activity, UpdateDutyActivity.class);
        // The cast selects the Serializable putExtra overload. position indexes dutyList directly,
        // so the adapter must show dutyList in the same order.
        activity.returnIntent.putExtra("dutyInfo", (Serializable) activity.dutyList.get(position));
        activity.startActivityForResult(activity.returnIntent, activity.requestCode);
    }
}
