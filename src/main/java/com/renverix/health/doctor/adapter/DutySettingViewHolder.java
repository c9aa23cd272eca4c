/*
 * Caches a duty row's weekday, hours and toggle views so DutySettingAdapter can rebind recycled
 * rows cheaply.
 */
package com.renverix.health.doctor.adapter;

import android.widget.Button;
import android.widget.TextView;

class DutySettingViewHolder {
    TextView dutyTimeView;
    TextView hourView;
    Button toggleButton;
    
    final DutySettingAdapter adapter;
    
    DutySettingViewHolder(DutySettingAdapter adapter) {
        this.adapter = adapter;
    }
}
