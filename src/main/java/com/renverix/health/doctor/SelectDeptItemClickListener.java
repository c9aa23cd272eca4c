/*
 * Returns the tapped department group to the caller. The deptGroups entry at the clicked position
 * goes into the result under "deptInfo", then RESULT_OK is set and the screen finishes.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SelectDeptItemClickListener implements AdapterView.OnItemClickListener {
    final SelectDeptActivity activity;

    SelectDeptItemClickListener(SelectDeptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.intent = new Intent();
        // The cast selects the Serializable putExtra overload and throws ClassCastException unless
        // the entry implements Serializable.
        activity.intent.putExtra("deptInfo", (Serializable) activity.deptGroups.get(position));
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
