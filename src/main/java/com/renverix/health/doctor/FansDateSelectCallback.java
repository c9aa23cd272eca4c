/*
 * Applies a date picked for MyFansActivity. It stores the parsed date, hides the next-month button
 * when the pick falls in the current month, and resets selection and paging. It then reloads the
 * summary and the first page of fans for that year-month.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.OnDatePickedListener;

class FansDateSelectCallback implements OnDatePickedListener {
    final MyFansActivity activity;

    FansDateSelectCallback(MyFansActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String date) {

        activity.selectedDate = DateUtil.parseOrNow(date, "yyyy-MM-dd");
        System.out.println("dateNow=" + DateUtil.formatDate(activity.selectedDate));
        // INVISIBLE keeps the button's space in the layout, so the header does not shift.
        if (DateUtil.isSameMonth(activity.selectedDate, activity.today)) {
            activity.nextDateButton.setVisibility(View.INVISIBLE);
        } else {
            activity.nextDateButton.setVisibility(View.VISIBLE);
        }
        activity.selectCheckBox.setChecked(false);
        activity.fansAdapter.checkedStates.clear();
        activity.pageIndex = 1;
        // fansList must be emptied before loadFans because FansListCallback appends each page.
        activity.fansList.clear();
        System.out.println("list.size()=" + activity.fansList.size());
        activity.dateString = DateUtil.formatYearMonth(activity.selectedDate);
        activity.loadSummary(activity.userId, activity.dateString);
        activity.loadFans(activity.userId, activity.keyword, activity.fansType, activity.dateString, activity.pageIndex, activity.pageSize);

    }
}
