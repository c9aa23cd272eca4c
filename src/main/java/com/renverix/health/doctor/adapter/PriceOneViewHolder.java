/*
 * Cached text views, status icon and status layout for one AskDoctorAdapter row, kept as the row
 * view's tag so a recycled row reuses them without new lookups.
 */
package com.renverix.health.doctor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PriceOneViewHolder {
    LinearLayout statusLayout;
    TextView deptText;
    TextView payTypeText;
    TextView questionText;
    TextView dateText;
    TextView statusText;
    TextView userText;
    ImageView statusIcon;

    final AskDoctorAdapter owner;

    PriceOneViewHolder(AskDoctorAdapter owner) {
        this.owner = owner;
    }
}
