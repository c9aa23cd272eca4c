package com.renverix.health.doctor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one AskDoctorAdapter row so they need not be looked up again.
 */
class PriceOneViewHolder {
    LinearLayout layout;
    TextView titleText;
    TextView priceText;
    TextView unitText;
    TextView timesText;
    TextView statusText;
    TextView statusTimesText;
    ImageView selectImage;

    final AskDoctorAdapter owner;

    PriceOneViewHolder(AskDoctorAdapter owner) {
        this.owner = owner;
    }
}
