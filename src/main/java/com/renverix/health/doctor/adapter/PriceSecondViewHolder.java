/*
 * Cached child views for one MyPriceAdapter row, with separate one and month layouts and texts,
 * kept as the row view's tag so a recycled row skips repeated lookups.
 */
package com.renverix.health.doctor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class PriceSecondViewHolder {
    TextView priceText;
    TextView updateText;
    TextView updateTimesText;
    TextView deleteText;
    TextView monthLabel;
    TextView monthPriceText;
    TextView monthTimesText;
    LinearLayout oneLayout;
    LinearLayout monthLayout;

    LinearLayout imageTextLayout;

    final MyPriceAdapter owner;

    PriceSecondViewHolder(MyPriceAdapter owner) {
        this.owner = owner;
    }
}
