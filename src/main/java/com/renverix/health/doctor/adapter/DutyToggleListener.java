/*
 * Handles a tap on one duty row's button. It copies that day's open and close times into the
 * adapter's shared lists, in item order, and asks the adapter to save the day with its status
 * flipped.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.MyDutyInfo;

import java.util.Arrays;

class DutyToggleListener implements View.OnClickListener {
    final DutySettingAdapter adapter;
    
    private final MyDutyInfo duty;
    private final int position;
    
    DutyToggleListener(DutySettingAdapter adapter, MyDutyInfo duty, int position) {
        this.adapter = adapter;
        
        this.duty = duty;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        StringBuffer openTime = new StringBuffer();
        StringBuffer closeTime = new StringBuffer();
        adapter.openTimes.clear();
        adapter.closeTimes.clear();
        // use the time items of the clicked day, not of the row bound last
        adapter.timeItems.clear();
        if (duty.timeItems != null) {
            adapter.timeItems.addAll(Arrays.asList(duty.timeItems));
        }
        int i;
        for (i = 0; i < adapter.timeItems.size(); i++) {
            adapter.openTimes.add(adapter.timeItems.get(i).openTime);
            adapter.closeTimes.add(adapter.timeItems.get(i).closeTime);
        }

        // The flipped value becomes the new status: "1" sends "0", and anything else sends "1".
        // The version and status arguments are always "0" here.
        adapter.saveDuty("0", adapter.userId, "0", duty.serviceDay, adapter.openTimes,
                adapter.closeTimes, duty.status.equals("1") ? "0" : "1", position);
    }
}
