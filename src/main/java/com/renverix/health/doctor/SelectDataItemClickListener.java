/*
 * Returns the tapped entry of SelectDataActivity's items under a key chosen by selectType: 1 gives
 * "hospital", 2 gives "hosOffice" and 3 gives "proName". Each of those cases sets RESULT_OK and
 * finishes.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectDataItemClickListener implements AdapterView.OnItemClickListener {
    final SelectDataActivity activity;

    SelectDataItemClickListener(SelectDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.intent = new Intent();
        // For any other selectType nothing is returned and the screen stays open, though a new
        // empty intent is still assigned to the activity.
        if (activity.selectType == 1) {
            activity.intent.putExtra("hospital", activity.items.get(position));
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
        } else if (activity.selectType == 2) {
            activity.intent.putExtra("hosOffice", activity.items.get(position));
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
        } else if (activity.selectType == 3) {
            activity.intent.putExtra("proName", activity.items.get(position));
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
        }
    }
}
