/*
 * Holds one order row's looked-up views so BuyPriceAdapter can rebind recycled rows without
 * repeating findViewById. emptyLayout and contentLayout are switched for the placeholder case.
 */
package com.renverix.health.doctor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BuyPriceViewHolder {
    TextView titleView, priceView, orderIdView, dateView;
    LinearLayout emptyLayout,contentLayout;
    ImageView headImageView;

    final BuyPriceAdapter adapter;

    public BuyPriceViewHolder(BuyPriceAdapter adapter) {
        this.adapter = adapter;
    }
}
