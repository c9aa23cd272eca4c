/*
 * Reacts to a date picked on MyTotalActivity. It moves the selected month, discards the rows
 * already loaded and requests page 1 of that month's totals.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.OnDatePickedListener;

class DatePickCallback implements OnDatePickedListener {
    final MyTotalActivity activity;

    DatePickCallback(MyTotalActivity myTotalActivity) {
        this.activity = myTotalActivity;
    }

    @Override
    public void onDatePicked(String date) {
        // The picked string is read with the yyyy-MM-dd pattern through DateUtil.parseOrNow.
        this.activity.selectedDate = DateUtil.parseOrNow(date, "yyyy-MM-dd");
        System.out.println("dateNow=" + DateUtil.formatDate(this.activity.selectedDate));
        // The right arrow is hidden when the selected month is the same as today's month. For
        // example, any day of the current month hides it, while an earlier month shows it.
        if (this.activity.isSameMonth(this.activity.selectedDate, this.activity.today)) {
            this.activity.rightArrow.setVisibility(View.INVISIBLE);
        } else {
            this.activity.rightArrow.setVisibility(View.VISIBLE);
        }
        this.activity.monthStr = DateUtil.formatYearMonth(this.activity.selectedDate);
        // Items must be cleared and pageIndex reset to 1 before the request because
        // MyTotalCallback appends its results; otherwise the previous month's rows would stay in
        // the list.
        this.activity.items.clear();
        this.activity.pageIndex = 1;
        this.activity.requestTotal(this.activity.userId, this.activity.monthStr, this.activity.pageIndex, this.activity.pageSize);
    }
}
