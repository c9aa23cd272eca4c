package com.renverix.health.doctor;

import com.renverix.health.doctor.util.OnDatePickedListener;

/**
 * Receives the custom date from the picker and reloads the list with period type "3".
 */
class DateSelectCallback implements OnDatePickedListener {
    final MyDoActivity activity;

    DateSelectCallback(MyDoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String date) {
        // The same picked date string goes into both orderType and sortType.
        activity.orderType = date;
        activity.sortType = activity.orderType;
        activity.orderStatus = "3";

        activity.dateText.setText(date);

        activity.reloadList();
    }
}
