/*
 * Returns the tapped grade to the caller under "gradeInfo" with RESULT_OK, then finishes
 * SelectGradeActivity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SelectGradeItemClickListener implements AdapterView.OnItemClickListener {
    final SelectGradeActivity activity;

    SelectGradeItemClickListener(SelectGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent();
        // The cast throws ClassCastException unless the grades entry implements Serializable; it
        // also picks the Serializable putExtra overload.
        activity.intent.putExtra("gradeInfo", (Serializable) activity.grades.get(position));
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
